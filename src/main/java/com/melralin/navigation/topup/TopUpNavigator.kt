/*
 * Contract for opening top-up flows; each entry point takes a nullable Activity, and some also
 * take coupon, chapter or subscription data.
 */
package com.melralin.navigation.topup

import android.app.Activity

interface TopUpNavigator {

    fun openTopUp(activity: Activity?)
    fun openTopupSubscription(activity: Activity?, isSubscription: Boolean)
    fun openTopUpCoupon(activity: Activity?, couponBoxId: String?)
    fun openTopupChapter(activity: Activity?, articleId: Int, requestCode: Int)
}
