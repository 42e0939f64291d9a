/*
 * Runs the unconsumed-purchase check that matches the device, and skips the check entirely when
 * the Plus app is running.
 */
package com.melralin.topup.navigation

import androidx.activity.ComponentActivity
import com.melralin.common.utils.DeviceUtil
import com.melralin.navigation.topup.UnconsumeCheckerNavigator
import com.melralin.topup.UnconsumeChecker

class UnconsumeCheckerNavigatorImpl : UnconsumeCheckerNavigator {

    override fun check(activity: ComponentActivity) {
        val unconsumeChecker = UnconsumeChecker(activity)
        if (DeviceUtil.isPlusApp()) return
        // Huawei devices take their own purchase path, and all other devices use the in-app
        // purchase check.
        if (DeviceUtil.isHuaweiDevice()) {
            unconsumeChecker.unconsumeHuaweiPurchase()
        } else {
            unconsumeChecker.unconsumedIAPPurchase()
        }
    }
}
