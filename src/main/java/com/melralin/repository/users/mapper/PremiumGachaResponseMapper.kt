/*
 * Converts a premium gacha response into a detail entity. Each listed item becomes a
 * PremiumGachaDetailItemEntity through one reward-selection chain, in input order. The box, gacha,
 * ticket and award fields are copied through the default helpers.
 */
package com.melralin.repository.users.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.coupon.PremiumGachaDetailEntity
import com.melralin.domain.entities.coupon.PremiumGachaDetailItemEntity
import com.melralin.domain.entities.coupon.PremiumGachaType
import com.melralin.remote.entities.coupon.PremiumGachaResponse

class PremiumGachaResponseMapper : Mapper<PremiumGachaResponse, PremiumGachaDetailEntity>() {

    override fun map(input: PremiumGachaResponse): PremiumGachaDetailEntity {
        val listItems = mutableListOf<PremiumGachaDetailItemEntity>()
        for (i in input.listItems) {
            // Values used when no branch matches: type COIN, an empty display value and expiry,
            // unit Coins and value 0.
            var rewardType = PremiumGachaType.COIN
            val adFreeDay = i.adFreeDays
            val eventCoinAmount = i.eventCoinAmount
            val giftPassNo = i.giftPassNo
            val freeCoinAmount = i.freeCoinAmount
            var quantity = ""
            var expireDiff = ""
            var rewardPrefix = "Coins"
            var quantityFlundating = 0
            // Branches are tried in a fixed order and the first match wins: ad-free days above 0,
            // then event coins above 0, then a gift pass number above 0, then any non-null
            // free-coin amount. For example, adFreeDays 3 with eventCoinAmount 50 gives AD_FREE,
            // display 3, unit Days and no expiry.
            if (adFreeDay != null && adFreeDay > 0) {
                rewardType = PremiumGachaType.AD_FREE
                quantityFlundating = adFreeDay
                quantity = adFreeDay.toString()
                expireDiff = ""
                rewardPrefix = "Days"
            } else if (eventCoinAmount != null && eventCoinAmount > 0) {
                rewardType = PremiumGachaType.REWARD_COIN
                quantityFlundating = eventCoinAmount
                quantity = eventCoinAmount.toString()
                expireDiff = i.eventCoinExpireDate.defaultEmpty()
                rewardPrefix = "Coins"
            } else if (giftPassNo != null && giftPassNo > 0) {
                rewardType = PremiumGachaType.PASS
                // The pass branch takes its value from giftPassQuantity, not giftPassNo, so
                // giftPassNo 7 with quantity 2 gives value 2 and display 2.
                quantityFlundating = i.giftPassQuantity.defaultZero()
                quantity = quantityFlundating.toString()
                expireDiff = i.giftPassExpireDate.defaultEmpty()
                rewardPrefix = "ใบ"
            } else if (freeCoinAmount != null) {
                quantityFlundating = freeCoinAmount
                quantity = freeCoinAmount.toString()
                expireDiff = i.freeCoinExpireDate.defaultEmpty()
                rewardPrefix = "Coins"
            }
            listItems.add(
                PremiumGachaDetailItemEntity(
                    displayValue = quantity,
                    type = rewardType,
                    expiredDate = expireDiff,
                    unit = rewardPrefix,
                    id = i.itemNo.defaultZero(),
                    value = quantityFlundating
                )
            )
        }
        return PremiumGachaDetailEntity(
            couponBoxId = input.couponBoxId.defaultZero(),
            gachaNo = input.gachaNo.defaultZero(),
            ticket = input.ticket.defaultZero(),
            maxTitle = input.awardDescription.defaultEmpty(),
            maxValue = input.awardAmount.defaultEmpty(),
            maxUnit = input.awardUnit.defaultEmpty(),
            list = listItems
        )
    }
}
