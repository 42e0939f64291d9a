package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in (AdMob API, not served): there is no ad network to set up, so initializing does nothing. */
public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void setAppMuted(boolean muted) {
    }
}
