/*
 * Maps weekly web novel links to a day tab, the completed tab or the default novel tab on the main
 * screen. The target is what remains after removing the https prefix ending in "#" or the deep
 * link plus "/".
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import android.util.Log

import com.melralin.main.MainActivity
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.scheme.SchemeManager.AbstractSchemeResolver
import com.melralin.navigation.scheme.SchemeManager.DeeplinkType

import java.util.Locale

class WebNovelSchemeResolver : AbstractSchemeResolver(deepLink, appLink) {
    companion object {
        const val appLink = "https://www.comic-portal.example/novel#"
        const val deepLink = "melralin://webnovel/weekly"
    }

    override val deeplinkType: DeeplinkType get() = DeeplinkType.NOVEL

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        val target = if (url.startsWith(appLink)) url.replace(appLink, "")
            else url.replace("$deepLink/", "")

        Log.d("SchemeResolver", "target $target url $url")

        if (activity is MainActivity) {
            activity.changeChildScreen(
                when(target.lowercase(Locale.US)) {
                    "mon" -> MainChildScreen.WEB_NOVEL_MON
                    "tue" -> MainChildScreen.WEB_NOVEL_TUE
                    "wed" -> MainChildScreen.WEB_NOVEL_WED
                    "thu" -> MainChildScreen.WEB_NOVEL_THU
                    "fri" -> MainChildScreen.WEB_NOVEL_FRI
                    "sat" -> MainChildScreen.WEB_NOVEL_SAT
                    "sun" -> MainChildScreen.WEB_NOVEL_SUN
                    "completed" -> MainChildScreen.WEB_NOVEL_COMPLETED
                    else -> {
                        MainChildScreen.WEB_NOVEL
                    }
                }
            )
        }

        return true
    }
}
