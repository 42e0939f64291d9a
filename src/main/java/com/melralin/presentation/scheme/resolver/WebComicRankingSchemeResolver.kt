/*
 * Handles the ranking deep link or app link by switching MainActivity to the web comic ranking
 * child screen; it does not override isValidUrl, so URL matching is left to the inherited
 * resolver.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.main.MainActivity
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.scheme.SchemeManager

internal class WebComicRankingSchemeResolver : SchemeManager.AbstractSchemeResolver(
    deepLink = deepLink,
    appLink = appLink
) {
    companion object {
        const val deepLink = "melralin://ranking"
        const val appLink = "https://www.webtoon-app.example/ranking"
    }

    override val deeplinkType: SchemeManager.DeeplinkType = SchemeManager.DeeplinkType.COMIC

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // Other activity types are left unchanged, yet process still returns true.
        if (activity is MainActivity) {
            activity.changeChildScreen(MainChildScreen.WEB_COMIC_RANKING)
        }
        return true
    }
}
