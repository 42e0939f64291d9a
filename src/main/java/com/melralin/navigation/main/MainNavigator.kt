package com.melralin.navigation.main

import android.app.Activity
import android.os.Bundle

interface MainNavigator {
    /**
     * deepLinkUrl and mainChildScreen may be null, so implementations must handle having no deep
     * link and no child screen. extras (e.g. what a tapped notification carried) go on to Main.
     */
    fun openMain(activity: Activity, deepLinkUrl: String?, mainChildScreen: MainChildScreen?, extras: Bundle? = null)
    fun openMainClearStack(activity: Activity, deepLinkUrl: String?, mainChildScreen: MainChildScreen?)
    fun makeExpiredCouponLocalPush(activity: Activity, delayTime: Long)

    /**
     * deepLink 하고 일치하는 Child Screen이 Main에 있을 경우 호출
     */
    interface StartChildScreenFromDeepLink {
        fun startChildScreenFromDeepLink(deepLinkUrl: String)
    }
}
