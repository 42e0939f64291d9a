package com.google.android.gms.ads.rewarded;

/** Stand-in (AdMob API, not served): the reward of a rewarded ad. */
public interface RewardItem {
    int getAmount();
}
