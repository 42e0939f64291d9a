/*
 * Imitates AdMob's rewarded ad: load ignores its context, unit id and request, and show displays
 * nothing yet always grants a reward of amount 1.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Stand-in (AdMob API, not served): a rewarded ad. A load answers with a plain ad whose showing earns a reward of 1. */
public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        FullScreenAd.load(callback, new RewardedAd() {
            private FullScreenContentCallback contentCallback;

            @Override
            public FullScreenContentCallback getFullScreenContentCallback() {
                return contentCallback;
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                contentCallback = callback;
            }

            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                FullScreenAd.show(contentCallback, () -> listener.onUserEarnedReward(() -> 1));
            }
        });
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
