/*
 * Declares a contract for setting up, loading and showing ads per AdUnit, with show outcomes
 * reported through an AdShowListener.
 */
package com.melralin.navigation

import android.app.Activity

interface AdManagement {

    fun initialize(
        activity: Activity
    )

    fun loadAd(activity: Activity, adUnit: AdUnit)

    fun showAd(
        activity: Activity,
        adUnit: AdUnit,
        adListener: AdShowListener,
        timeoutSeconds: Long
    )
}
