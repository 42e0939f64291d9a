/*
 * Stand-in for NHN Cloud Push (com.nhncloud.android.push, not served here): how notifications look, here their small
 * icon.
 */
package com.nhncloud.android.push.notification;

public final class NhnCloudNotificationOptions {
    final int smallIcon;

    NhnCloudNotificationOptions(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public Builder buildUpon() {
        return new Builder(smallIcon);
    }

    public static final class Builder {
        private int smallIcon;

        Builder(int smallIcon) {
            this.smallIcon = smallIcon;
        }

        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public NhnCloudNotificationOptions build() {
            return new NhnCloudNotificationOptions(smallIcon);
        }
    }
}
