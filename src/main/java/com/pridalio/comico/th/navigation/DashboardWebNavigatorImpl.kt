/*
 * Opens the dashboard web screen loaded with the inquiry page URL.
 */
package com.pridalio.comico.th.navigation

import android.app.Activity
import android.content.Intent

import com.melralin.navigation.DashboardWebNavigator
import com.pridalio.comico.th.ui.activity.DashboardWebActivity
import com.pridalio.comico.th.utils.Utils

class DashboardWebNavigatorImpl : DashboardWebNavigator {
    override fun openDashboardWeb(activity: Activity) {
        val intent = Intent(activity, DashboardWebActivity::class.java).apply {
            // Clear-top with single-top reuses an existing dashboard instance in the task, drops
            // the screens above it and delivers this intent to it, with no transition animation.
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            putExtra("web_fragment.loading_url", Utils.getURLtoInquiryPage())
        }
        activity.startActivity(intent)
    }
}
