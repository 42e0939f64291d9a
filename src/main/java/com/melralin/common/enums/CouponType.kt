/*
 * Maps an integer coupon code to its entry and display name. Both lookups scan the entries in
 * declaration order and fall back to COIN when no code matches, so an unknown code is never an
 * error.
 */
package com.melralin.common.enums

enum class CouponType(var typeCode: Int, var typeName: String) {
    //Don't add or change position, value
    COIN(0, "Coins"),
    FREE_COIN(1, "Free Coin"),
    REWARD_COIN(2, "Reward Coins"),
    DISCOUNT_COIN(3, "Discount Coin"),
    GACHA(4, "Premium Gacha Ticket"),
    ;

    companion object {
        /**
         * Example: 3 gives "Discount Coin", while 7 matches nothing and gives "Coins".
         */
        fun findCouponTypeName(value: Int): String {
            values().forEach {
                if (it.typeCode == value) {
                    return it.typeName
                }
            }
            return COIN.typeName
        }

        fun findCouponType(value: Int): CouponType {
            values().forEach {
                if (it.typeCode == value) {
                    return it
                }
            }
            return COIN
        }
    }
}
