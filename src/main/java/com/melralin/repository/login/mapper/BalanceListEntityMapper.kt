/*
 * Converts a nullable balance-list response into its domain entity, defaulting the type and title
 * strings and handing the coin entries to ListCoinInfoEntityMapper through mapList.
 */
package com.melralin.repository.login.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.login.LoginUserStateEntity
import com.melralin.remote.entities.login.LoginResponse

class BalanceListEntityMapper : Mapper<LoginResponse.BalanceListResponse?, LoginUserStateEntity.BalanceListEntity>() {

    /**
     * A single child mapper is created per instance and reused on every call; mapList receives the
     * possibly null list, so its null handling decides the resulting list.
     */
    private val listCoinInfoEntityMapper : ListCoinInfoEntityMapper = ListCoinInfoEntityMapper()

    override fun map(input: LoginResponse.BalanceListResponse?): LoginUserStateEntity.BalanceListEntity {
        return LoginUserStateEntity.BalanceListEntity(
            _type = input?._type.defaultEmpty(),
            title = input?.title.defaultEmpty(),
            list = listCoinInfoEntityMapper.mapList(input?.list)
        )
    }
}
