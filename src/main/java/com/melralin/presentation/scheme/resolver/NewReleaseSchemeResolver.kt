/*
 * Opens the new-release screen for any URL that begins with the new-release deep link. The rest of
 * the URL and its parameters are not used.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.NewReleaseNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class NewReleaseSchemeResolver:
    SchemeManager.AbstractSchemeResolver(
        deepLink = NewReleaseSchemeResolver.deepLink,
        appLink = NewReleaseSchemeResolver.appLink
    ), KoinComponent {

    private val newReleaseNavigator: NewReleaseNavigator by inject()

    override fun isValidUrl(url: String): Boolean {
        return url.startsWith(deepLink)
    }

    /**
     * Navigation ignores the URL, so every accepted link reaches the same screen and reports
     * success.
     */
    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        newReleaseNavigator.openNewRelease(activity)
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType
        get() = SchemeManager.DeeplinkType.NEW_RELEASE

    companion object {
        const val deepLink = "melralin://newrelease"
        const val appLink = ""
    }
}
