/*
 * Coupon status read from JSON; with no SerializedName, Gson matches JSON keys to the property
 * names as written.
 */
package com.melralin.remote.entities.comic

import com.melralin.remote.entities.coupon.CouponResponse

data class CheckCouponResponse(
    val isHasCoupon: Boolean?,
    val isHasUnSeenCoupon: Boolean?,
    val availableCouponCount: Int?,
    val newCoupon: List<CouponResponse>?,
    val expireSoonCoupon: CouponResponse?,
)
