/*
 * Declares opening the coupon screen, either plainly or in a for-result variant.
 */
package com.melralin.navigation

import android.app.Activity

interface CouponNavigator {
    fun openCoupon(activity: Activity)
    fun openCouponForResult(activity: Activity)
}
