/*
 * Show-outcome callbacks like those of AdShowListener, with onShowed in place of the reward
 * callback.
 */
package com.melralin.navigation

interface InterstitialAdShowListener {
    fun onShowed()

    fun ondAdClosed()

    fun onAdFailedToShow()

    fun onAdCancel()
}
