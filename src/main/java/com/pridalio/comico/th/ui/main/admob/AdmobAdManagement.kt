/*
 * Loads and shows AdMob rewarded ads for five app placements, tracking each placement by its
 * AdUnit enum name. requestMap records where a placement is in its cycle: REQUESTED while loading,
 * RESPONSE once loaded and SHOWING while on screen. rewardMap holds the loaded ad, and clearUnit
 * drops both entries so the next request starts fresh. showAd either shows a loaded ad at once, or
 * starts a load plus a countdown that calls showAd every second until the ad appears or time runs
 * out. The single adShowListener field is shared by the load, show and timer callbacks and is set
 * to null once an outcome is reported.
 */
package com.pridalio.comico.th.ui.main.admob

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.navigation.AdManagement
import com.melralin.navigation.AdShowListener
import com.melralin.navigation.AdUnit
import com.melralin.navigation.UnitStatus
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.pridalio.comico.th.R
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdmobAdManagement(
    val context: Context
) : AdManagement {
    private val TAG = this::class.java.simpleName
    /**
     * Keyed by adUnit.name; an entry here blocks a new load for that placement until clearUnit
     * removes it.
     */
    private val requestMap = ConcurrentHashMap<String, UnitStatus>()
    /**
     * Filled only in onAdLoaded; an entry here means showAd can display the ad without waiting.
     */
    private val rewardMap = ConcurrentHashMap<String, RewardedAd>()
    var adGachaId: String = context.getString(R.string.admob_unit_for_gacha)
    var adChapterCoinId: String = context.getString(R.string.admob_unit_for_reward)
    var adChapterTicketId: String = context.getString(R.string.admob_unit_for_pass)
    var adGiftRewardAttendId: String = context.getString(R.string.admob_unit_for_gift_attend)
    var adGiftPassId: String = context.getString(R.string.admob_unit_for_gift_pass)

    /**
     * Holds the listener of the latest showAd call, which every showAd overwrites; the
     * load-failure and timer-finish callbacks report to this field rather than to the listener
     * they were created with.
     */
    var adShowListener: AdShowListener? = null
    /**
     * One countdown exists at a time across all placements; setupTimer does nothing while one is
     * running.
     */
    private var countDownTimer: CountDownTimer? = null
    private val COUNTDOWN_INTERVAL = 1000L

    override fun initialize(activity: Activity) {
        // MobileAds setup runs off the main thread on the IO dispatcher, so loadAd may be called
        // before it completes.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(activity)
            MobileAds.setAppMuted(true)
        }
    }

    /**
     * Preloads without showing: isPlay false means onAdLoaded only stores the ad.
     */
    override fun loadAd(activity: Activity, adUnit: AdUnit) {
        loadAd(
            activity = activity,
            adUnit = adUnit,
            isPlay = false,
            adListener = null
        )
    }

    private fun loadAd(
        activity: Activity,
        adUnit: AdUnit,
        isPlay: Boolean,
        adListener: AdShowListener?
    ) {
        // Repeat calls are ignored while a load is pending, an ad is cached or an ad is showing,
        // since the entry stays until clearUnit.
        if (requestMap.containsKey(adUnit.name).not()) {
            requestMap[adUnit.name] = UnitStatus.REQUESTED

            val requestId = System.currentTimeMillis()
            RewardedAd.load(
                activity,
                getUnitId(adUnit),
                AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    // On failure the entry is removed so a later call can retry, and any pending
                    // countdown is stopped before the current listener hears onAdCancel.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        clearUnit(adUnit)
                        clearTimer()
                        adShowListener?.onAdCancel()
                        adShowListener = null
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        super.onAdLoaded(rewardedAd)
                        requestMap[adUnit.name] = UnitStatus.RESPONSE
                        rewardMap[adUnit.name] = rewardedAd

                        // Shows right away only for loads started from showAd and only while a
                        // listener is still waiting. If the countdown already finished and set
                        // adShowListener to null, the ad stays cached for the next showAd.
                        if (isPlay && adShowListener != null) {
                            adListener?.let {
                                showAd(
                                    activity,
                                    adUnit,
                                    it,
                                    0
                                )
                            }
                        }
                    }
                })
        }
    }

    override fun showAd(activity: Activity, adUnit: AdUnit, adListener: AdShowListener, timeoutSeconds: Long) {
        adShowListener = adListener

        // There are three cases by map state. An entry with a cached ad is shown. An entry without
        // an ad is still loading and just waits through the timer. No entry at all starts the
        // timer and a load. While the unit is SHOWING only the listener field changes.
        if (requestMap.containsKey(adUnit.name) && requestMap[adUnit.name] != UnitStatus.SHOWING) {
            if (rewardMap.containsKey(adUnit.name)) {
                rewardMap[adUnit.name]?.let { it ->
                    clearTimer()
                    // Marking SHOWING before show() stops timer ticks or a second showAd from
                    // displaying the same ad twice.
                    requestMap[adUnit.name] = UnitStatus.SHOWING

                    val showId = System.currentTimeMillis()
                    it.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            clearUnit(adUnit)
                            adListener.ondAdClosed()
                            adShowListener = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            clearUnit(adUnit)
                            adListener.onAdCancel()
                            adShowListener = null
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                        }
                    }

                    // The reward callback clears the unit as soon as the reward is earned, before
                    // dismissal; the later dismiss callback's clearUnit then finds nothing left to
                    // remove.
                    it.show(activity) { rewardItem ->
                        clearUnit(adUnit)
                        adListener.onUserEarnedReward(rewardItem.amount.defaultZero())
                    }
                }
            } else {
                // setupTimer receives milliseconds here: timeoutSeconds 5 passes 5000, giving
                // about five one-second ticks.
                setupTimer(
                    activity = activity,
                    adUnit = adUnit,
                    adListener = adListener,
                    timeoutSeconds = timeoutSeconds * 1000
                )
            }
        } else if (requestMap.containsKey(adUnit.name).not()
            && rewardMap.containsKey(adUnit.name).not()
        ) {
            // The timer starts before the load so that a slow load is bounded by the timeout.
            setupTimer(
                activity = activity,
                adUnit = adUnit,
                adListener = adListener,
                timeoutSeconds = timeoutSeconds * 1000
            )

            loadAd(
                activity = activity,
                adUnit = adUnit,
                isPlay = true,
                adListener = adListener
            )
        }
    }

    // Retries showing the ad on every tick until it is shown or the timeout runs out.
    private fun setupTimer(
        activity: Activity,
        adUnit: AdUnit,
        adListener: AdShowListener,
        timeoutSeconds: Long
    ) {
        // Ticks re-enter showAd with timeout 0; if the ad is still loading, that reaches
        // setupTimer again, and this check keeps it from creating a second timer.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(timeoutSeconds, COUNTDOWN_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    // Stops retrying once a callback has reported an outcome and set
                    // adShowListener to null.
                    adShowListener?.let { _ ->
                        showAd(
                            activity,
                            adUnit,
                            adListener,
                            0
                        )
                    }
                }

                // Runs only if no show or load-failure path called clearTimer first. The
                // requestMap entry is left in place, so a pending load can still finish and cache
                // its ad.
                override fun onFinish() {
                    adShowListener?.onAdFailedToShow()
                    adShowListener = null
                    clearTimer()
                }
            }.start()
        }
    }

    /**
     * Maps each placement to the unit ID read from string resources at construction; the var
     * fields can be reassigned to point a placement elsewhere.
     */
    private fun getUnitId(adUnit: AdUnit): String = when (adUnit) {
        AdUnit.GACHA -> adGachaId
        AdUnit.CHAPTER_COIN -> adChapterCoinId
        AdUnit.CHAPTER_TICKET -> adChapterTicketId
        AdUnit.GIFT_ATTEND -> adGiftRewardAttendId
        AdUnit.GIFT_PASS -> adGiftPassId
    }

    /**
     * Called on load failure, show failure, dismissal and reward, returning the placement to the
     * state where loadAd requests again.
     */
    private fun clearUnit(adUnit: AdUnit) {
        rewardMap.remove(adUnit.name)
        requestMap.remove(adUnit.name)
    }

    /**
     * Cancelling before setting the field to null means the stopped timer fires no further onTick
     * or onFinish.
     */
    private fun clearTimer() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }
}
