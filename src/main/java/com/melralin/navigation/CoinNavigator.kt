/*
 * Declares opening the coin screen, with a flag that selects the subscription tab.
 */
package com.melralin.navigation

import android.app.Activity

interface CoinNavigator {
    fun openCoin(activity: Activity, isSubscriptionTab: Boolean)
}
