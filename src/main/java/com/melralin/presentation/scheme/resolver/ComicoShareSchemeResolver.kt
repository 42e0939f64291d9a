/*
 * Handles the share deep link and app link by opening the share screen through
 * ComicoShareNavigator. The part of the URL after the prefix is worked out only for a debug log,
 * and params are not used.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import android.util.Log

import com.melralin.navigation.ComicoShareNavigator
import com.melralin.navigation.scheme.SchemeManager

import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class ComicoShareSchemeResolver : SchemeManager.AbstractSchemeResolver(
    deepLink = "melralin://share",
    appLink = "https://www.comic-reader.example/share"
), KoinComponent {
    companion object {
        const val deepLink = "melralin://share"
        const val appLink = "https://www.comic-reader.example/share"
    }

    private val rootScope: Scope = this.getKoin().rootScope

    private val comicoShareNavigator: ComicoShareNavigator by lazy { rootScope.get() }
    override val deeplinkType: SchemeManager.DeeplinkType get() {
        return SchemeManager.DeeplinkType.NOVEL
    }

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        Log.d("SchemeResolver", "target " + (if (url.startsWith(appLink))  url.replace("$appLink/", "") else url.replace("$deepLink/", "")) + " url " + url)

        comicoShareNavigator.openShare(activity)
        return true
    }
}
