/*
 * Sends the novel "complete" web link to the completed-novels tab of the main screen.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity

import com.melralin.main.MainActivity
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.scheme.SchemeManager.AbstractSchemeResolver
import com.melralin.navigation.scheme.SchemeManager.DeeplinkType

class WebNovelCompleteSchemeResolver: AbstractSchemeResolver(deepLink, appLink) {
    companion object {
        const val appLink = "https://www.comic-portal.example/novel/complete"
        const val deepLink = ""
    }

    override val deeplinkType: DeeplinkType get() = DeeplinkType.NOVEL

    /**
     * Only the https prefix is checked. Any URL starting with it matches, including longer paths
     * or ones with a query.
     */
    override fun isValidUrl(url: String): Boolean {
        return url.startsWith(appLink)
    }

    /**
     * Neither params nor url affects the outcome: every accepted link opens WEB_NOVEL_COMPLETED,
     * and the call returns true whatever the activity type.
     */
    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        if (activity is MainActivity) {
            activity.changeChildScreen(MainChildScreen.WEB_NOVEL_COMPLETED)
        }

        return true
    }
}
