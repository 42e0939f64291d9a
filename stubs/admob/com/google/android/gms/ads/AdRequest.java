package com.google.android.gms.ads;

/** Stand-in (AdMob API, not served): an ad request with no targeting. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
