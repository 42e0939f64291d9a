/*
 * Converts a possibly null coupon response into a domain coupon, picking one coupon type and value
 * from several amount fields and using empty, zero or false defaults for missing fields. A null
 * input yields a COIN coupon with value 0 and gachaId 0.
 */
package com.melralin.repository.coupon.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.string.toDateLong
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.coupon.CouponEntity
import com.melralin.domain.entities.coupon.CouponTypeEntity
import com.melralin.remote.entities.coupon.CouponResponse

class CouponEntityMapper : Mapper<CouponResponse?, CouponEntity>() {
    override fun map(input: CouponResponse?): CouponEntity {
        // COIN with amount 0 is kept when no amount field is positive.
        var type: Int = CouponTypeEntity.COIN.typeCode
        var amount = 0
        var rawGift = 0L
        val isFreeCoin =
            input?.coinAmount.defaultZero() > 0
        // A positive coinAmount is taken first, and freeCoinAmount is checked only when coinAmount
        // is zero or missing.
        if (isFreeCoin) {
            type = CouponTypeEntity.COIN.typeCode
            amount = input?.coinAmount.defaultZero()
        } else if (input?.freeCoinAmount.defaultZero() > 0) {
            type = CouponTypeEntity.FREE_COIN.typeCode
            amount = input?.freeCoinAmount.defaultZero()
        }
        // Each later check overwrites type and amount, so gacha beats discount, which beats
        // reward, which beats coin or free coin; e.g. coinAmount 50 with discountPercent 10 gives
        // DISCOUNT_COIN with value 10.
        if (input?.rewardCoinAmount.defaultZero() > 0) {
            type = CouponTypeEntity.REWARD_COIN.typeCode
            amount = input?.rewardCoinAmount.defaultZero()
        }
        if (input?.discountPercent.defaultZero() > 0) {
            type = CouponTypeEntity.DISCOUNT_COIN.typeCode
            amount = input?.discountPercent.defaultZero()
        }
        // A gacha coupon carries the gacha number in gachaId and always has value 1.
        if (input?.gachaNo.defaultZero() > 0) {
            type = CouponTypeEntity.GACHA.typeCode
            rawGift = input?.gachaNo.defaultZero()
            amount = 1
        }

        // Limit flags are true only for the exact string "Y", and hasCountCount needs both flags
        // to be "Y"; count and got fields pass through as they are and may be null.
        return CouponEntity(
            id = input?.couponBoxId.defaultEmpty(),
            name = input?.subject.defaultEmpty(),
            expiredTime = input?.isoExpiryDateTime.defaultEmpty().toDateLong(),
            expiredTimeOfRewards =
            input?.isoRewardItemExpiryDateTime.defaultEmpty()
                .toDateLong(),
            description = "",
            type = CouponTypeEntity.findCouponType(type),
            isReceived = input?.isReceived.defaultFalse(),
            value = amount,
            gachaId = rawGift,
            hasCount =
            input?.totalQuantityLimit.defaultEmpty() == "Y",
            totalCount = input?.quantityLimitCount,
            remainCount = input?.remainCount,
            hasGot = input?.isGot,
            hasCountCount =
            if (input?.totalQuantityLimit.defaultEmpty() == "Y" &&
                input?.remainQuantityDisplay.defaultEmpty() == "Y"
            ) true else false
        )
    }
}
