/*
 * Switches the main screen to its home tab, but only for an exact home link: the deep link or the
 * app link with no path or query added.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.main.MainActivity
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.scheme.SchemeManager

class MainHomeSchemeResolver:
    SchemeManager.AbstractSchemeResolver(
        deepLink = MainHomeSchemeResolver.deepLink,
        appLink = MainHomeSchemeResolver.appLink
    ) {
    override fun isValidUrl(url: String): Boolean {
        return url == deepLink || url == appLink
    }

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // Only a MainActivity can change its child screen. Any other activity is left as it is,
        // yet true is still returned.
        if(activity is MainActivity) {
            activity.changeChildScreen(MainChildScreen.HOME)
        }

        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType
        get() = SchemeManager.DeeplinkType.HOME

    companion object {
        const val deepLink = "melralin://home"
        const val appLink = "https://www.comicapp.example"
    }
}
