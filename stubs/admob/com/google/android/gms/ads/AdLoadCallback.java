package com.google.android.gms.ads;

/** Stand-in (AdMob API, not served): hears how an ad load ended. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
