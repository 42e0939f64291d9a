/*
 * Immutable coupon summary with two flags, a count, a list of new coupons and one coupon.
 */
package com.melralin.domain.entities.home

import com.melralin.domain.entities.coupon.CouponEntity

data class HomeCheckCouponEntity(
    val isHasUnSeenCoupon: Boolean,
    val isHasCoupon: Boolean,
    val availableCouponCount: Int,
    val newCoupon: List<CouponEntity>,
    val expireSoonCoupon: CouponEntity
)
