/*
 * Opens the coupon screen from an activity, either as a plain launch or with a fixed request code
 * so that the caller gets a result when the screen finishes.
 */
package com.melralin.coupon.navigation

import android.app.Activity
import android.content.Intent

import com.melralin.coupon.CouponActivity
import com.melralin.navigation.CouponNavigator

class CouponNavigatorImpl : CouponNavigator {

    override fun openCoupon(activity: Activity) {
        activity.startActivity(Intent(activity, CouponActivity::class.java))
    }

    override fun openCouponForResult(activity: Activity) {
        activity.startActivityForResult(
            Intent(activity, CouponActivity::class.java),
            130013
        )
    }
}
