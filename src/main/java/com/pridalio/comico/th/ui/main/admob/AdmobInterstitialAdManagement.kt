/*
 * Loads and shows AdMob interstitial ads for each ad unit. Each unit's progress (REQUESTED,
 * RESPONSE, SHOWING) is tracked in requestMap, and loaded ads are cached in interstitialMap; both
 * maps are keyed by the unit's enum name. showAd either displays a cached ad at once, or starts a
 * load plus a countdown timer whose ticks retry showAd until the ad arrives or the time runs out.
 * The latest caller's listener sits in a shared field that the load, timer and full-screen
 * callbacks report to and then clear. A unit's entries are removed once its ad appears or fails,
 * so the next show request triggers a fresh load.
 */
package com.pridalio.comico.th.ui.main.admob

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import com.melralin.navigation.AdUnit
import com.melralin.navigation.InterstitialAdManagement
import com.melralin.navigation.InterstitialAdShowListener
import com.melralin.navigation.UnitStatus
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.pridalio.comico.th.R
import java.util.concurrent.ConcurrentHashMap

class AdmobInterstitialAdManagement(val context: Context) : InterstitialAdManagement {
    private val TAG = javaClass.simpleName

    /**
     * A key's presence means a load is in flight or an ad is held, which makes loadAd skip
     * duplicate requests for that unit.
     */
    private val requestMap: ConcurrentHashMap<String, UnitStatus> =
        ConcurrentHashMap<String, UnitStatus>()
    /**
     * Overwritten by every showAd call and nulled once an outcome is reported, so timer and load
     * callbacks reach only the most recent caller.
     */
    var interstitialAdShowListener: InterstitialAdShowListener? = null
    private val interstitialMap: ConcurrentHashMap<String, InterstitialAd> =
        ConcurrentHashMap<String, InterstitialAd>()

    /**
     * One timer is shared by all units; setupTimer does nothing while one exists.
     */
    private var countDownTimer: CountDownTimer? = null
    private val COUNTDOWN_INTERVAL = 1000L

    var adGiftPassId = context.getString(R.string.admob_unit_for_gift_pass)

    /**
     * Prefetch only: isPlay is false, so onAdLoaded caches the ad without showing it.
     */
    override fun loadAd(activity: Activity, adUnit: AdUnit) {
        loadAd(activity, adUnit, false, null)
    }

    /**
     * Only GIFT_PASS maps to a configured id; every other unit yields an empty string.
     */
    private fun getUnitId(adUnit: AdUnit) = when (adUnit) {
        AdUnit.GIFT_PASS -> adGiftPassId
        else -> ""
    }

    private fun clearUnit(adUnit: AdUnit) {
        interstitialMap.remove(adUnit.name)
        requestMap.remove(adUnit.name)
    }

    internal fun clearTimer() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Runs for maxTime ms, ticking each second, and each tick retries showAd with zero timeout.
     * While the ad is still loading, that retry reaches setupTimer again, which returns at once
     * because this timer exists.
     */
    private fun setupTimer(
        activity: Activity,
        adUnit: AdUnit,
        adListener: InterstitialAdShowListener,
        maxTime: Long
    ) {
        if (countDownTimer == null) {
            countDownTimer = object :
                CountDownTimer(maxTime, COUNTDOWN_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    interstitialAdShowListener?.let {
                        showAd(activity, adUnit, it, 0)
                    }
                }

                // No ad arrived within maxTime: report failure, drop the listener and release the
                // timer.
                override fun onFinish() {
                    interstitialAdShowListener?.onAdFailedToShow()
                    interstitialAdShowListener = null
                    clearTimer()
                }

            }.start()
        }
    }

    private fun loadAd(
        activity: Activity,
        adUnit: AdUnit,
        isPlay: Boolean,
        interstitialAdListener: InterstitialAdShowListener?
    ) {
        if (!requestMap.containsKey(adUnit.name)) {
            requestMap[adUnit.name] = UnitStatus.REQUESTED
            val ts = System.currentTimeMillis()
            InterstitialAd.load(
                activity,
                getUnitId(adUnit),
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    // Clearing the unit lets a later showAd start a fresh load; the waiting caller
                    // is told the request was cancelled.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        clearUnit(adUnit)
                        clearTimer()
                        interstitialAdShowListener?.onAdCancel()
                        interstitialAdShowListener = null


                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        requestMap[adUnit.name] = UnitStatus.RESPONSE
                        interstitialMap[adUnit.name] = interstitialAd
                        // Shows immediately when the load came from showAd and a caller still
                        // waits, instead of waiting for the next tick.
                        if (isPlay && interstitialAdShowListener != null) {
                            interstitialAdShowListener?.let {
                                showAd(activity, adUnit, it, 0)
                            }

                        }
                    }
                })
        }
    }

    /**
     * A cached ad is shown now; a pending request with no ad starts the wait timer; a unit with no
     * state starts both timer and load. A SHOWING unit still has its keys, so it falls through and
     * nothing happens.
     */
    override fun showAd(
        activity: Activity,
        adUnit: AdUnit,
        interstitialAdListener: InterstitialAdShowListener,
        timeoutSeconds: Long
    ) {
        interstitialAdShowListener = interstitialAdListener
        if (requestMap.containsKey(adUnit.name) && requestMap[adUnit.name] != UnitStatus.SHOWING) {
            if (interstitialMap.containsKey(adUnit.name)) {
                interstitialMap[adUnit.name]?.let {
                    // Stopping the timer first keeps its onFinish from reporting failure for an ad
                    // that is being shown.
                    clearTimer()
                    requestMap[adUnit.name] = UnitStatus.SHOWING
                    val ts = System.currentTimeMillis()
                    it.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            clearUnit(adUnit)
                            interstitialAdListener.ondAdClosed()
                            interstitialAdShowListener = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            clearUnit(adUnit)
                            interstitialAdListener.onAdCancel()
                            interstitialAdShowListener = null
                            Log.e("showAd", "onAdFailedToShowFullScreenContent")

                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            // Entries are dropped as soon as the ad appears, so the next showAd
                            // loads a new one; the listener stays set until dismissal.
                            clearUnit(adUnit)
                            interstitialAdListener.onShowed()
                        }

                    }
                    it.show(activity)

                }
            } else {
                // timeoutSeconds is converted to milliseconds, e.g. 5 becomes 5000.
                setupTimer(activity, adUnit, interstitialAdListener, timeoutSeconds*1000)
            }
        } else {
            if (!requestMap.containsKey(adUnit.name) && !interstitialMap.containsKey(adUnit.name)) {
                setupTimer(activity, adUnit, interstitialAdListener, timeoutSeconds*1000)
                loadAd(activity, adUnit, true, interstitialAdListener)
            }


        }
    }

    /**
     * No setup happens here; loading starts on the first loadAd or showAd.
     */
    override fun initialize(activity: Activity) {

    }

}
