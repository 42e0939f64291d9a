/*
 * Implements AdManagement by passing each load and show call unchanged to a
 * HwHMSAdMangementAdapter built from the same context, while initialize does nothing.
 */
package com.pridalio.comico.th.ui.main.admob

import android.app.Activity
import android.content.Context
import com.melralin.navigation.AdManagement
import com.melralin.navigation.AdShowListener
import com.melralin.navigation.AdUnit
import com.pridalio.comico.th.utils.HwHMSAdMangementAdapter

class HMSAdMangement (val context: Context): AdManagement{

    val adapter= HwHMSAdMangementAdapter(context)
    override fun loadAd(activity: Activity, adUnit: AdUnit) {
        // false and null request a plain prefetch, with no showing and no listener.
        adapter.loadAd(activity,adUnit,false,null)
    }

    override fun showAd(
        activity: Activity,
        adUnit: AdUnit,
        adListener: AdShowListener,
        timeoutSeconds: Long
    ) {
        adapter.showAd(activity, adUnit, adListener, timeoutSeconds)
    }

    override fun initialize(activity: Activity) {

    }

}
