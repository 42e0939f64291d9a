/*
 * Premium gacha result; every scalar field may be null, but listItems is declared non-null.
 */
package com.melralin.remote.entities.coupon

data class PremiumGachaResponse(
    val couponBoxId: Long?,
    val ticket: Int?,
    val gachaNo: Long?,
    val awardDescription: String?,
    val awardAmount: String?,
    val awardUnit: String?,
    val listItems: List<PremiumGachaItemResponse>
)
