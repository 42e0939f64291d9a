/*
 * Callbacks for the two actions a coupon row offers: grabbing a coupon and using it.
 */
package com.melralin.coupon.views

import com.melralin.coupon.models.CouponItem

interface CouponItemListener {

    fun grabCoupon(item: CouponItem)

    fun useCoupon(item: CouponItem)
}
