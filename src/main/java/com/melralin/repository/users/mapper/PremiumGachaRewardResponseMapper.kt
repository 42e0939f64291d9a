/*
 * Converts a single premium gacha item response into a detail item, choosing the reward kind by
 * the same ordered checks as the full gacha mapper.
 */
package com.melralin.repository.users.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.coupon.PremiumGachaDetailItemEntity
import com.melralin.domain.entities.coupon.PremiumGachaType
import com.melralin.remote.entities.coupon.PremiumGachaItemResponse

class PremiumGachaRewardResponseMapper : Mapper<PremiumGachaItemResponse, PremiumGachaDetailItemEntity>() {

    override fun map(input: PremiumGachaItemResponse): PremiumGachaDetailItemEntity {
        var rewardType = PremiumGachaType.COIN
        val adFreeDay = input.adFreeDays
        val eventCoinAmount = input.eventCoinAmount
        val giftPassNo = input.giftPassNo
        val freeCoinAmount = input.freeCoinAmount
        var quantity = ""
        var expireDiff = ""
        var rewardPrefix = "Coins"
        var quantityFlundating = 0
        // The first match wins: ad-free days above 0, event coins above 0, a gift pass number
        // above 0, then any non-null free-coin amount. For example, adFreeDays 0 and
        // eventCoinAmount 20 give REWARD_COIN, display 20, unit Coins and the event coin expiry.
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
            expireDiff = input.eventCoinExpireDate.defaultEmpty()
            rewardPrefix = "Coins"
        } else if (giftPassNo != null && giftPassNo > 0) {
            rewardType = PremiumGachaType.PASS
            // The displayed and numeric value is the pass quantity, defaulted with defaultZero,
            // while giftPassNo only selects this branch.
            quantityFlundating = input.giftPassQuantity.defaultZero()
            quantity = quantityFlundating.toString()
            expireDiff = input.giftPassExpireDate.defaultEmpty()
            rewardPrefix = "ใบ"
        } else if (freeCoinAmount != null) {
            quantityFlundating = freeCoinAmount
            quantity = freeCoinAmount.toString()
            expireDiff = input.freeCoinExpireDate.defaultEmpty()
            rewardPrefix = "Coins"
        } else {
            // When no reward field qualifies and freeCoinAmount is null, the item is COIN with
            // value 0 and an empty display value, expiry and unit.
            rewardPrefix = ""
        }
        return PremiumGachaDetailItemEntity(
            displayValue = quantity,
            type = rewardType,
            expiredDate = expireDiff,
            unit = rewardPrefix,
            id = input.itemNo.defaultZero(),
            value = quantityFlundating
        )
    }
}
