package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in (AdMob API, not served): the ad network behind RewardedAd and InterstitialAd. A load answers with a plain
 * ad, which opens, runs its course and closes when shown; only a test's own call to {@link #reportNoFillOnNextLoad()}
 * makes the next load end in "no fill".
 */
public final class FullScreenAd {
    private static boolean noFillOnNextLoad;

    private FullScreenAd() {
    }

    /** For a test of the no-fill path: the next load, of any ad, reports ERROR_CODE_NO_FILL. */
    public static synchronized void reportNoFillOnNextLoad() {
        noFillOnNextLoad = true;
    }

    /** Answers a load on the main thread, as the ad network does: with the ad, or with no fill when a test asked so. */
    public static synchronized <AdT> void load(AdLoadCallback<AdT> callback, AdT ad) {
        boolean noFill = noFillOnNextLoad;
        noFillOnNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** On the main thread: reports the ad shown, runs {@code whileShown} (a rewarded ad's reward), reports it dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable whileShown) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            whileShown.run();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
