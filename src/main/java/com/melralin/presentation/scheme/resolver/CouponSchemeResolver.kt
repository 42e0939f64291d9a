/*
 * Handles coupon links by opening the coupon screen for a result through a CouponNavigator from
 * the Koin root scope; the link's parameters and URL are ignored and the link always counts as
 * handled.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.CouponNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent

class CouponSchemeResolver : SchemeManager.AbstractSchemeResolver(deepLink, appLink), KoinComponent {
    companion object {
        const val deepLink = "melralin://coupon"
        const val appLink = "https://www.comics-th.example/coupon"
    }

    private val rootScope = getKoin().rootScope
    /**
     * Looked up on the first process call, not when the resolver is built.
     */
    private val couponNavigator: CouponNavigator by lazy { rootScope.get() }

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        couponNavigator.openCouponForResult(activity)
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType get() = SchemeManager.DeeplinkType.COUPON
}
