/*
 * Declares opening an app link string in the Play Store from an Activity.
 */
package com.melralin.navigation

import android.app.Activity

interface PlayStoreNavigator {
    fun openPlayStoreApp(
        activity: Activity,
        appLink: String
    )
}
