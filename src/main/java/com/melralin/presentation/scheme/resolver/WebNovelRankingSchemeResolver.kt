/*
 * Opens the web novel ranking tab, or the general novel tab for any other target. The link is
 * first reduced to the text after its prefix, then compared in lowercase.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity

import com.melralin.main.MainActivity
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.scheme.SchemeManager.AbstractSchemeResolver
import com.melralin.navigation.scheme.SchemeManager.DeeplinkType

import java.util.Locale

class WebNovelRankingSchemeResolver: AbstractSchemeResolver(deepLink, appLink) {
    companion object {
        const val appLink = "https://www.comic-portal.example/novel/ranking"
        const val deepLink = "melralin://webnovel"
    }

    override val deeplinkType: DeeplinkType get() = DeeplinkType.NOVEL

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        val target = if (url.startsWith(appLink)) url.replace("https://www.comic-portal.example/novel/", "")
        else url.replace("$deepLink/", "")

        if (activity is MainActivity) {
            activity.changeChildScreen(
                when (target.lowercase(Locale.US)) {
                    "ranking" -> MainChildScreen.WEB_NOVEL_RANKING
                    else -> {
                        MainChildScreen.WEB_NOVEL
                    }
                }
            )
        }

        return true
    }
}
