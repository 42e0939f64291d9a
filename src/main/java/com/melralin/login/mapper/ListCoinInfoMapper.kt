/*
 * Converts a nullable coin-info entity into UserState.BalanceList.ListCoinInfo. BalanceListMapper
 * uses it through mapList.
 */
package com.melralin.login.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.login.LoginUserStateEntity
import com.melralin.login.models.UserState

class ListCoinInfoMapper :
    Mapper<LoginUserStateEntity.BalanceListEntity.ListCoinInfoEntity?, UserState.BalanceList.ListCoinInfo>() {

    /**
     * With a null entity every field reads as null, so coin and point go to defaultZero and the
     * type and platform go to defaultEmpty, which still yields a model.
     */
    override fun map(input: LoginUserStateEntity.BalanceListEntity.ListCoinInfoEntity?) =
        UserState.BalanceList.ListCoinInfo(
            _type = input?._type.defaultEmpty(),
            coin = input?.coin.defaultZero(),
            point = input?.point.defaultZero(),
            platform = input?.platform.defaultEmpty(),
        )
}
