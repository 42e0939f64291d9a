/*
 * Handles FAQ links by opening the FAQ screen through a FAQNavigator that is fetched from the Koin
 * root scope on the first process call; the parameters and URL are ignored and true is always
 * returned.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.FAQNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent

class FAQSchemeResolver : SchemeManager.AbstractSchemeResolver(deepLink, appLink), KoinComponent {
    companion object {
        const val deepLink = "melralin://faq"
        const val appLink = "https://www.comics-th.example/support/faq"
    }

    /**
     * Read when the resolver is built, so Koin must already be started.
     */
    private val rootScope = getKoin().rootScope
    private val faqNavigator: FAQNavigator by lazy { rootScope.get() }

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        faqNavigator.goToFAQ(activity)
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType get() = SchemeManager.DeeplinkType.FAQ
}
