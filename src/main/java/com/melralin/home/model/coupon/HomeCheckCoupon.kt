/*
 * Coupon-check result for the home screen; every field is nullable, so callers must default them.
 */
package com.melralin.home.model.coupon

data class HomeCheckCoupon(
    val isHasCoupon: Boolean?,
    val isHasUnSeenCoupon: Boolean?,
    val availableCouponCount: Int?,
    val newCoupon: List<HomeCouponItem>?
)
