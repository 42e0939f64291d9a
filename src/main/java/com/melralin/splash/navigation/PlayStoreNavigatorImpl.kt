package com.melralin.splash.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.melralin.navigation.PlayStoreNavigator

class PlayStoreNavigatorImpl : PlayStoreNavigator {

    override fun openPlayStoreApp(activity: Activity, appLink: String) {
        // The store app that handles the link (market://details?id=...) opens the app's page.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink)))
    }
}
