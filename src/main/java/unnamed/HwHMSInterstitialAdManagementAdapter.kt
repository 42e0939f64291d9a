/*
 * Offers load, show, timer and unit methods for interstitial ads with an
 * InterstitialAdShowListener, but implements no interface and does no work: every method is empty
 * except the two-argument loadAd, which forwards with isPlay false and a null listener, and
 * getUnitId, which returns a fixed string.
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.melralin.navigation.AdUnit
import com.melralin.navigation.InterstitialAdShowListener

class HwHMSInterstitialAdManagementAdapter(val context: Context) {
    fun initialize(activity: Activity) {
    }

    fun clearUnit(adUnit: AdUnit) {
    }

    fun loadAd(activity: Activity, adUnit: AdUnit) {
        loadAd(activity, adUnit, false, null)
    }

    fun loadAd(
        activity: Activity,
        adUnit: AdUnit,
        isPlay: Boolean,
        adListener: InterstitialAdShowListener?
    ) {
    }

    fun showAd(
        activity: Activity,
        adUnit: AdUnit,
        interstitialAdListener: InterstitialAdShowListener,
        timeoutSeconds: Long
    ) {
    }

    fun clearTimer() {
    }

    fun getUnitId(adUnit: AdUnit): String {
        return ""
    }

    fun setupTimer(activity: Activity, adUnit: AdUnit, timeoutSeconds: Long) {
    }
}
