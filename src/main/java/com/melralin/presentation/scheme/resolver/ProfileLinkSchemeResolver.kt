/*
 * Opens the profile account-linking screen for its deep link or app link, using a navigator
 * resolved lazily through Koin on first use.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.profile.ProfileInfoNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class ProfileLinkSchemeResolver:
    SchemeManager.AbstractSchemeResolver(
        deepLink = ProfileLinkSchemeResolver.deepLink,
        appLink = ProfileLinkSchemeResolver.appLink
    ), KoinComponent {

    private val profileInfoNavigator: ProfileInfoNavigator by inject()

    /**
     * Nothing from the URL or params is passed on. The screen is opened and the link is reported
     * as handled in every case.
     */
    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        profileInfoNavigator.openProfileLinkAccount(activity)
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType
        get() = SchemeManager.DeeplinkType.PROFILE

    companion object {
        const val deepLink = "melralin://user/link"
        const val appLink = "https://www.comicapp.example/users/link"
    }
}
