/*
 * Coupon data for popups; implementing Serializable lets an instance be put into a Bundle or
 * Intent extra.
 */
package com.melralin.popups.coupon

import com.melralin.common.enums.CouponType
import java.io.Serializable

data class PopupCoupon(
    val isSingleCoupon : Boolean,
    val id: String,
    val name: String,
    val description: String,
    val expiredTime : Long,
    val expiredTimeOfRewards: Long,
    val couponTypeCode: CouponType,
    val isReceived : Boolean,
    val value : Int
): Serializable
