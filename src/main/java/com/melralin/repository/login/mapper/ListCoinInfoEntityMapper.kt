/*
 * Maps one nullable coin-balance entry of a balance-list response to its domain entity;
 * BalanceListEntityMapper applies it, through mapList, to each entry of its list.
 */
package com.melralin.repository.login.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.login.LoginUserStateEntity
import com.melralin.remote.entities.login.LoginResponse

class ListCoinInfoEntityMapper :
    Mapper<LoginResponse.BalanceListResponse.ListCoinInfoResponse?, LoginUserStateEntity.BalanceListEntity.ListCoinInfoEntity>() {
    /**
     * Every field falls back to a default when the input is null.
     */
    override fun map(input: LoginResponse.BalanceListResponse.ListCoinInfoResponse?): LoginUserStateEntity.BalanceListEntity.ListCoinInfoEntity {
        // Strings default through defaultEmpty and the coin and point numbers through defaultZero,
        // so this method turns a null entry into an all-default item instead of rejecting it.
        return LoginUserStateEntity.BalanceListEntity.ListCoinInfoEntity(
            _type = input?._type.defaultEmpty(),
            coin = input?.coin.defaultZero(),
            point = input?.point.defaultZero(),
            platform = input?.platform.defaultEmpty()
        )
    }
}
