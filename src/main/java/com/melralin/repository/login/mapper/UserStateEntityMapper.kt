/*
 * Builds the domain login user state from a nullable login response. Scalar fields default one by
 * one, strings through defaultEmpty, id through defaultZero and isPushOn through defaultFalse,
 * while the nested emoticon and balance list go to child mappers that also accept null. A null
 * response therefore still yields a fully populated entity whose nested parts are default entities
 * too.
 */
package com.melralin.repository.login.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.login.LoginUserStateEntity
import com.melralin.remote.entities.login.LoginResponse

class UserStateEntityMapper : Mapper<LoginResponse?, LoginUserStateEntity>() {

    /**
     * Both child mappers are created once per instance and reused across every map call.
     */
    private val emoticonEntityMapper : EmotionEntityMapper = EmotionEntityMapper()
    private val balanceListEntityMapper : BalanceListEntityMapper = BalanceListEntityMapper()
    override fun map(input: LoginResponse?): LoginUserStateEntity {

        return LoginUserStateEntity(
            id = input?.id.defaultZero(),
            nickName = input?.nickName.defaultEmpty(),
            gender = input?.gender.defaultEmpty(),
            birthday = input?.birthday.defaultEmpty(),
            guestStatus = input?.guestStatus.defaultEmpty(),
            isPushOn = input?.isPushOn.defaultFalse(),
            emoticon = emoticonEntityMapper.map(input?.emoticon),
            email = input?.email.defaultEmpty(),
            productPromotion = input?.productPromotion.defaultEmpty(),
            lineBannerTopPurchase = input?.lineBannerTopPurchase.defaultEmpty(),
            eventCoinConsume = input?.eventCoinConsume.defaultEmpty(),
            freeCoinStatus = input?.freeCoinStatus.defaultEmpty(),
            oldNickName = input?.oldNickName.defaultEmpty(),
            balanceList = balanceListEntityMapper.map(input?.balanceList)
        )
    }
}
