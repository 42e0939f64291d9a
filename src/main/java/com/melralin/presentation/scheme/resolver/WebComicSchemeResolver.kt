/*
 * Routes weekly comic links to a tab of the main screen. process strips the https prefix ending in
 * "#" or the deep link plus "/", lowercases what is left, and maps it to a MainChildScreen value.
 * A day abbreviation, "completed" or "ranking" picks its own tab, and any other text falls back to
 * WEB_COMIC.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import android.util.Log

import com.melralin.main.MainActivity
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.scheme.SchemeManager.AbstractSchemeResolver
import com.melralin.navigation.scheme.SchemeManager.DeeplinkType

import java.util.Locale

/**
 * The links sit in the companion as constants so they can be passed to the base constructor before
 * the instance exists.
 */
class WebComicSchemeResolver: AbstractSchemeResolver(deepLink, appLink) {
    companion object {
        const val appLink = "https://www.comic-portal.example/week#"
        const val deepLink = "melralin://titles/weekly"
    }

    override val deeplinkType: DeeplinkType get() = DeeplinkType.COMIC

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        val target = if (url.startsWith(appLink)) url.replace(appLink, "")
        else url.replace("$deepLink/", "")

        Log.d("SchemeResolver", "target $target url $url")

        if (activity is MainActivity) {
            activity.changeChildScreen(
                when (target.lowercase(Locale.US)) {
                    "mon" -> MainChildScreen.WEB_COMIC_MON
                    "tue" -> MainChildScreen.WEB_COMIC_TUE
                    "wed" -> MainChildScreen.WEB_COMIC_WED
                    "thu" -> MainChildScreen.WEB_COMIC_THU
                    "fri" -> MainChildScreen.WEB_COMIC_FRI
                    "sat" -> MainChildScreen.WEB_COMIC_SAT
                    "sun" -> MainChildScreen.WEB_COMIC_SUN
                    "completed" -> MainChildScreen.WEB_COMIC_COMPLETED
                    "ranking" -> MainChildScreen.WEB_COMIC_RANKING
                    else -> MainChildScreen.WEB_COMIC
                }
            )
        }
        // Reports the link as handled even when the activity is not a MainActivity and no tab
        // changes.
        return true
    }
}
