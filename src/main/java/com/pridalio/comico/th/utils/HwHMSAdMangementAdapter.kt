/*
 * Implements AdManagement for a Context but does no ad work: apart from the two-argument loadAd
 * and getUnitId, every method body is empty, so no listener is ever called.
 */
package com.pridalio.comico.th.utils

import android.app.Activity
import android.content.Context

import com.melralin.navigation.AdManagement
import com.melralin.navigation.AdShowListener
import com.melralin.navigation.AdUnit

class HwHMSAdMangementAdapter(val context: Context) : AdManagement{
    override fun initialize(activity: Activity) {
    }

    fun clearUnit(adUnit: AdUnit) {
    }

    /**
     * This is the interface entry point; it forwards with isPlay false and a null listener, so the
     * call ends in the empty four-argument overload.
     */
    override fun loadAd(activity: Activity, adUnit: AdUnit) {
        loadAd(activity, adUnit, false, null)
    }

    fun loadAd(
        activity: Activity,
        adUnit: AdUnit,
        isPlay: Boolean,
        adListener: AdShowListener?
    ) {
    }

    override fun showAd(
        activity: Activity,
        adUnit: AdUnit,
        adListener: AdShowListener,
        timeoutSeconds: Long
    ) {
    }

    fun clearTimer() {
    }

    fun getUnitId(adUnit: AdUnit): String{
        return ""
    }

    fun setupTimer(activity: Activity, adUnit: AdUnit, adListener: AdShowListener, timeoutSeconds: Long) {
    }
}
