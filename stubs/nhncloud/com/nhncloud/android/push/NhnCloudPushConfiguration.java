/*
 * Stand-in for NHN Cloud Push (com.nhncloud.android.push, not served here): the settings that NhnCloudPush.initialize
 * takes, the push app key.
 */
package com.nhncloud.android.push;

import android.content.Context;

public final class NhnCloudPushConfiguration {
    final String appKey;

    private NhnCloudPushConfiguration(String appKey) {
        this.appKey = appKey;
    }

    public static Builder newBuilder(Context context, String appKey) {
        return new Builder(appKey);
    }

    public static final class Builder {
        private final String appKey;

        Builder(String appKey) {
            this.appKey = appKey;
        }

        public NhnCloudPushConfiguration build() {
            return new NhnCloudPushConfiguration(appKey);
        }
    }
}
