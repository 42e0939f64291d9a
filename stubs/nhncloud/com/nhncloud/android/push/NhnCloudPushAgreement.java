/*
 * Stand-in for NHN Cloud Push (com.nhncloud.android.push, not served here): which pushes the user agrees to receive.
 */
package com.nhncloud.android.push;

public final class NhnCloudPushAgreement {
    final boolean allowNotifications;
    final boolean allowAdvertisements;
    final boolean allowNightAdvertisements;

    private NhnCloudPushAgreement(Builder builder) {
        allowNotifications = builder.allowNotifications;
        allowAdvertisements = builder.allowAdvertisements;
        allowNightAdvertisements = builder.allowNightAdvertisements;
    }

    public static Builder newBuilder(boolean allowNotifications) {
        return new Builder(allowNotifications);
    }

    public static final class Builder {
        private final boolean allowNotifications;
        private boolean allowAdvertisements;
        private boolean allowNightAdvertisements;

        Builder(boolean allowNotifications) {
            this.allowNotifications = allowNotifications;
        }

        public Builder setAllowAdvertisements(boolean allow) {
            allowAdvertisements = allow;
            return this;
        }

        public Builder setAllowNightAdvertisements(boolean allow) {
            allowNightAdvertisements = allow;
            return this;
        }

        public NhnCloudPushAgreement build() {
            return new NhnCloudPushAgreement(this);
        }
    }
}
