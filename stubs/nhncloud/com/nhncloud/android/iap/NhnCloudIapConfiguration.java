/*
 * Stand-in for NHN Cloud IAP (com.nhncloud.android.iap, not served here): the settings that NhnCloudIap.initialize
 * takes, the app key and the store code ("GG", Google Play).
 */
package com.nhncloud.android.iap;

import android.content.Context;

public final class NhnCloudIapConfiguration {
    final String appKey;
    final String storeCode;

    private NhnCloudIapConfiguration(Builder builder) {
        appKey = builder.appKey;
        storeCode = builder.storeCode;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private String appKey;
        private String storeCode;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setStoreCode(String storeCode) {
            this.storeCode = storeCode;
            return this;
        }

        public NhnCloudIapConfiguration build() {
            return new NhnCloudIapConfiguration(this);
        }
    }
}
