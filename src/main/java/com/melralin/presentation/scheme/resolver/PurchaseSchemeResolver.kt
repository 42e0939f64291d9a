/*
 * Sends purchase links to the top-up flow, using a navigator injected from Koin. Only the raw url
 * is read: if it contains "subscription" the subscription top-up opens, and otherwise the plain
 * top-up screen opens.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.topup.TopUpNavigator
import org.koin.core.KoinComponent
import org.koin.core.inject

class PurchaseSchemeResolver : SchemeManager.AbstractSchemeResolver(deepLink, appLink), KoinComponent {
    companion object {
        const val deepLink = "melralin://purchase"
        const val appLink = "https://www.comic-reader.example/purchase"
    }

    private val topUpNavigator : TopUpNavigator by inject()

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        // This is a plain substring test, so the word anywhere in the url, in the path or the
        // query, picks the subscription screen. params is never consulted.
        if (url.contains("subscription")) {
            topUpNavigator.openTopupSubscription(activity, true)
        } else {
            topUpNavigator.openTopUp(activity)
        }
        // Both branches report true.
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType get() {
        return SchemeManager.DeeplinkType.PURCHASE
    }
}
