/*
 * Reward request body; IDs are Strings here, though PremiumGachaResponse holds them as Longs.
 */
package com.melralin.remote.entities.coupon

data class PremiumGachaRewardBody(
    val couponBoxId: String?,
    val gachaNo: String
)
