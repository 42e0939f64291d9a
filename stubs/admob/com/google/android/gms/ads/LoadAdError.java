package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in (AdMob API, not served): why an ad failed to load. The stand-in has no ad network, so every load ends in "no fill". */
public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Answers a load as the ad network does when it has no ad: on the main thread, with ERROR_CODE_NO_FILL. */
    public static void reportNoFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.")));
    }
}
