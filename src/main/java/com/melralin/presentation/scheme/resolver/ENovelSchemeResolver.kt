/*
 * Handles e-novel links by switching MainActivity to its e-novel child screen; in any other
 * activity nothing happens, yet true is still returned, so the link counts as handled either way.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.main.MainActivity
import com.melralin.navigation.main.MainChildScreen
import com.melralin.navigation.scheme.SchemeManager
import java.util.Locale

class ENovelSchemeResolver : SchemeManager.AbstractSchemeResolver(deepLink, appLink) {
    companion object {
        const val deepLink = "melralin://enovel"
        const val appLink = "https://www.comics-th.example/enovel"
    }

    override val deeplinkType get() = SchemeManager.DeeplinkType.ENOVEL

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        val idOrParams = if (url.startsWith(appLink)) {
            url.replace(appLink + "/", "")
        } else {
            url.replace(deepLink + "/", "")
        }

        if (activity is MainActivity) {
            // Compared in lowercase, and both "ranking" and any other value pick E_NOVEL.
            val selectedChildScreen = when(idOrParams.lowercase(Locale.US)) {
                "ranking" -> MainChildScreen.E_NOVEL
                else -> MainChildScreen.E_NOVEL
            }
            activity.changeChildScreen(selectedChildScreen)
        }
        return true
    }
}
