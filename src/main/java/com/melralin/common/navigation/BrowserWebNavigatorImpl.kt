package com.melralin.common.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.melralin.navigation.BrowserWebNavigator

class BrowserWebNavigatorImpl : BrowserWebNavigator {

    /**
     * Hands the address to the device's browser, outside the app.
     */
    override fun openWeb(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
