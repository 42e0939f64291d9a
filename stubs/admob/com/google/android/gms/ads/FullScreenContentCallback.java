package com.google.android.gms.ads;

/** Stand-in (AdMob API, not served): hears a full-screen ad open and close. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
