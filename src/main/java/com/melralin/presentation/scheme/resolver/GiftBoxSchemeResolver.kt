/*
 * Handles gift-box links by opening the gift list activity through a GiftListNavigator that is
 * fetched from the Koin root scope on first use; the parameters and URL are ignored and true is
 * always returned.
 */
package com.melralin.presentation.scheme.resolver

import android.app.Activity
import com.melralin.navigation.GiftListNavigator
import com.melralin.navigation.scheme.SchemeManager
import org.koin.core.KoinComponent

class GiftBoxSchemeResolver : SchemeManager.AbstractSchemeResolver(deepLink, appLink), KoinComponent{
    companion object {
        const val deepLink = "melralin://giftbox"
        const val appLink = "https://www.comics-th.example/giftbox"
    }

    /**
     * Captured when the resolver is built, so Koin must be started beforehand.
     */
    private val rootScope = getKoin().rootScope
    private val giftListNavigator:GiftListNavigator by lazy { rootScope.get() }

    override fun process(activity: Activity, params: Map<String, String>, url: String): Boolean {
        giftListNavigator.openGiftListActivity(activity)
        return true
    }

    override val deeplinkType: SchemeManager.DeeplinkType get() = SchemeManager.DeeplinkType.GIFTBOX
}
