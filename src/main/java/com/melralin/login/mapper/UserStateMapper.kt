/*
 * Converts a nullable login user-state entity into UserState. Scalar fields pass through
 * defaultZero, defaultEmpty or defaultFalse. The nested emoticon and balance list go to
 * EmotionMapper and BalanceListMapper, and BalanceListMapper in turn uses ListCoinInfoMapper.
 */
package com.melralin.login.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.login.LoginUserStateEntity
import com.melralin.login.models.UserState

class UserStateMapper : Mapper<LoginUserStateEntity?, UserState>() {

    /**
     * Both child mappers are created once per instance and reused on every map call.
     */
    private val emoticonMapper: EmotionMapper = EmotionMapper()
    private val balanceListMapper: BalanceListMapper = BalanceListMapper()

    /**
     * A null entity is not rejected: each safe call yields null, and the child mappers also
     * receive null, so the result is built entirely from the helpers' defaults.
     */
    override fun map(input: LoginUserStateEntity?) = UserState(
        id = input?.id.defaultZero(),
        nickName = input?.nickName.defaultEmpty(),
        gender = input?.gender.defaultEmpty(),
        birthday = input?.birthday.defaultEmpty(),
        guestStatus = input?.guestStatus.defaultEmpty(),
        isPushOn = input?.isPushOn.defaultFalse(),
        emoticon = emoticonMapper.map(input?.emoticon),
        email = input?.email.defaultEmpty(),
        productPromotion = input?.productPromotion.defaultEmpty(),
        lineBannerTopPurchase = input?.lineBannerTopPurchase.defaultEmpty(),
        eventCoinConsume = input?.eventCoinConsume.defaultEmpty(),
        freeCoinStatus = input?.freeCoinStatus.defaultEmpty(),
        oldNickName = input?.oldNickName.defaultEmpty(),
        balanceList = balanceListMapper.map(input?.balanceList),
    )
}
