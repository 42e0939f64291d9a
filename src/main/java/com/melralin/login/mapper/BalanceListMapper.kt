/*
 * Converts a nullable balance-list entity into UserState.BalanceList, and the safe calls let a
 * null entity still produce a model.
 */
package com.melralin.login.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.login.LoginUserStateEntity
import com.melralin.login.models.UserState

class BalanceListMapper : Mapper<LoginUserStateEntity.BalanceListEntity?, UserState.BalanceList>() {

    /**
     * Coin entries go to this mapper's mapList, which receives null when the entity or its list is
     * null.
     */
    private val listCoinInfoMapper: ListCoinInfoMapper = ListCoinInfoMapper()

    override fun map(input: LoginUserStateEntity.BalanceListEntity?) = UserState.BalanceList(
        _type = input?._type.defaultEmpty(),
        title = input?.title.defaultEmpty(),
        list = listCoinInfoMapper.mapList(input?.list),
    )
}
