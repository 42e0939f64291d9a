/*
 * Follows the same initialize, load and show contract as AdManagement, but sends show outcomes to
 * an InterstitialAdShowListener, which has no reward callback.
 */
package com.melralin.navigation

import android.app.Activity

interface InterstitialAdManagement {

    fun initialize(
        activity: Activity
    )

    fun loadAd(activity: Activity, adUnit: AdUnit)

    fun showAd(
        activity: Activity,
        adUnit: AdUnit,
        interstitialAdListener: InterstitialAdShowListener,
        timeoutSeconds: Long
    )
}
