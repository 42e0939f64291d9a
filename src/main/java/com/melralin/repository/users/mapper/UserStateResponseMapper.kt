/*
 * Builds a UserStateEntity from a possibly null user-info response by summing coin balances across
 * platforms, defaulting nullable fields, parsing date strings and mapping promoted products into
 * TopupItemEntity values. Most constructor arguments are positional, so their order must follow
 * the entity's parameter order. Expiry dates are passed twice, once parsed and once as the raw
 * string.
 */
package com.melralin.repository.users.mapper

import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.date.parseFromApiForBirthDay
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultString
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.topup.TopupItemEntity
import com.melralin.domain.entities.user.UserStateEntity
import com.melralin.domain.entities.verify_age.VerifyAgeTypeEntity
import com.melralin.remote.entities.user.UserInfoResponse

class UserStateResponseMapper : Mapper<UserInfoResponse?, UserStateEntity>() {
    override fun map(input: UserInfoResponse?) = input.run {
        // The total starts from the free-coin balance plus the coin count of the first balance
        // entry whose platform is ANDROID; for example, free 100 plus Android 30 gives 130.
        var totalCoin = 0
        totalCoin +=  this?.freeCoinStatus?.balance.defaultZero()
        totalCoin += this?.balanceList?.list?.firstOrNull { it.platform == "ANDROID"}?.coin.defaultZero()

        // iOS coins are only counted when the coin balances are integrated
        if (this?.coinIntegrationStatus == "Y") {
            // Here `this` is smart-cast to non-null because the equality check against "Y" could
            // only pass on a non-null response; with iOS 20, the 130 becomes 150.
            totalCoin += this.balanceList?.list?.firstOrNull { it.platform == "IOS" }?.coin.defaultZero()
        }

        // guestStatus falls back to "G" both for the stored status and for the guest flag, so a
        // missing status is treated as a guest.
        UserStateEntity(
            totalCoin,
            this?.guestStatus.defaultString("G"),
            this?.eventCoinConsume?.balance.defaultZero(),
            this?.freeCoinStatus?.nearlyExpireBalance.defaultZero(),
            this?.freeCoinStatus?.nearlyExpireDate?.parseFromApi(),
            this?.eventCoinConsume?.nearbalance.defaultZero(),
            this?.eventCoinConsume?.expiredate?.parseFromApi(),
            this?.nickName.defaultEmpty(),
            this?.emoticon?.filepath204.defaultEmpty(),
            this?.guestStatus.defaultString("G") == "G",
            this?.oldNickName.defaultEmpty(),
            this?.birthday?.parseFromApiForBirthDay(),
            this?.gender.defaultEmpty(),
            this?.email.defaultEmpty(),
            this?.isPushOn.defaultFalse(),
            this?.productPromotion?.map{
                // Each promotion's price fills two slots, once through toInt and once through
                // toFloat; if the price is fractional, the integer slot is truncated toward zero.
                // A null promotion list falls back to the default for the whole list, not per
                // item.
                it.run {
                    TopupItemEntity(
                        id.defaultZero(),
                        marketProductId.defaultEmpty(),
                        topupEventId.defaultZero(),
                        couponBoxId.defaultZero(),
                        price.defaultZero().toInt(),
                        price.defaultZero().toFloat(),
                        coin.defaultZero(),
                        originalPrice.defaultZero(),
                        priceUnit.defaultEmpty(),
                        description = description.defaultEmpty(),
                        pgcode = pgcode.defaultEmpty(),
                        recommended = recommended.defaultFalse(),
                        channelCode = chanelCode.defaultEmpty(),
                        noadStatus = noadStatus.defaultFalse(),
                        noadDays = noadDays.defaultZero(),
                        subject = subject.defaultEmpty(),
                        saveInfo = saveInfo.defaultEmpty(),
                        subscriptionType = subscriptionType.defaultEmpty()
                    )
                }
            }.defaultEmpty(),
            this?.freeCoinStatus?.nearlyExpireDate.defaultEmpty(),
            this?.eventCoinConsume?.expiredate.defaultEmpty(),
            VerifyAgeTypeEntity.findVerifyAgeType(this?.verifyAgeStatus.defaultEmpty()),
            id =  this?.id.defaultZero(),
            noad =  this?.noad.defaultFalse(),
            noadExpireDate = this?.noadExpireDate,
        )
    }
}
