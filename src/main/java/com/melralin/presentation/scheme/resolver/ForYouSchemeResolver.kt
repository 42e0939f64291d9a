/*
 * Handles For You deep links by opening the For You screen through a ForYouNavigator from the Koin
 * root scope, ignoring the parameters and URL and always reporting the link as handled.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.ForYouNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent

class ForYouSchemeResolver : SchemeManager.AbstractSchemeResolver(deepLink, appLink), KoinComponent {
    companion object {
        const val deepLink = "melralin://foryou"
        const val appLink = ""
    }

    private val rootScope = getKoin().rootScope
    private val navigator: ForYouNavigator by lazy { rootScope.get() }

    override fun isValidUrl(url: String): Boolean = url.startsWith(deepLink)

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        navigator.openForYou(activity)
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType get() = SchemeManager.DeeplinkType.FOR_YOU
}
