/*
 * Looks up coupon types, or their display names, from numeric codes by a linear scan over the
 * entries.
 */
package com.melralin.domain.entities.coupon

enum class CouponTypeEntity(var typeCode: Int, var typeName: String) {
    COIN(0, "Coin"),
    FREE_COIN(1, "Free Coin"),
    REWARD_COIN(2, "Reward Coin"),
    DISCOUNT_COIN(3, "Discount Coin"),
    GACHA(4, "Premium Gacha Ticket");

    companion object{
        fun findCouponTypeName(value: Int): String{
            CouponTypeEntity.values().forEach {
                if (it.typeCode == value) return it.typeName
            }
            // Unknown codes, such as 7 or -1, yield "Coin", so they look the same as code 0.
            return COIN.typeName
        }

        fun findCouponType(value: Int): CouponTypeEntity{
            CouponTypeEntity.values().forEach {
                if (it.typeCode == value) return it
            }
            // Unmatched codes fall back to COIN, the same rule as the name lookup.
            return COIN
        }
    }
}
