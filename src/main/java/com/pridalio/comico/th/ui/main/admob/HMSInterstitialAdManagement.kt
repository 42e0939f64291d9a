/*
 * Implements InterstitialAdManagement by handing every load and show call to a
 * HwHMSInterstitialAdManagementAdapter created from the given context, so all ad logic lives in
 * that adapter and initialize does nothing.
 */
package com.pridalio.comico.th.ui.main.admob

import android.app.Activity
import android.content.Context
import com.melralin.navigation.AdUnit
import com.melralin.navigation.InterstitialAdManagement
import com.melralin.navigation.InterstitialAdShowListener
import unnamed.HwHMSInterstitialAdManagementAdapter

class HMSInterstitialAdManagement(val context: Context) : InterstitialAdManagement {
    private val adapter = HwHMSInterstitialAdManagementAdapter(context)
    override fun loadAd(activity: Activity, adUnit: AdUnit) {
        // false and null request a plain prefetch, with no showing and no listener attached.
        adapter.loadAd(activity, adUnit, false, null)
    }

    override fun showAd(
        activity: Activity,
        adUnit: AdUnit,
        interstitialAdListener: InterstitialAdShowListener,
        timeoutSeconds: Long
    ) {
        adapter.showAd(activity, adUnit, interstitialAdListener, timeoutSeconds)
    }

    override fun initialize(activity: Activity) {

    }

}
