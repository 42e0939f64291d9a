/*
 * Stand-in for NHN Cloud Push (com.nhncloud.android.push, not served here): a push as it arrives, holding its message.
 */
package com.nhncloud.android.push.message;

public class NhnCloudRemoteMessage {
    private final NhnCloudPushMessage message;

    public NhnCloudRemoteMessage(NhnCloudPushMessage message) {
        this.message = message;
    }

    public NhnCloudPushMessage getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return String.valueOf(message);
    }
}
