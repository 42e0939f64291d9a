/*
 * Opens the profile info screen for the profile deep link and app link. Both link strings go to
 * the base resolver, and process ignores its params and url and calls a navigator that Koin
 * supplies.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.profile.ProfileInfoNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class ProfileSchemeResolver : SchemeManager.AbstractSchemeResolver(deepLink, appLink), KoinComponent {
    companion object {
        const val deepLink = "melralin://user/profile"
        const val appLink = "https://www.comic-reader.example/users/profile"
    }

    /**
     * The navigator is resolved lazily on first access, so Koin must be started before process
     * runs.
     */
    private val profileInfoNavigator : ProfileInfoNavigator by inject()

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        profileInfoNavigator.openProfileInfo(activity)
        // Returns true on every call, because no part of the link is checked.
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType get() {
        return SchemeManager.DeeplinkType.PROFILE
    }
}
