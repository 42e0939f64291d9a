/*
 * Stand-in for the NHN Cloud SDK core (com.nhncloud.android, not served here): only the member that the app calls. It
 * keeps the user id, under which the IAP stand-in files each purchase and answers each purchase query.
 */
package com.nhncloud.android;

public final class NhnCloudSdk {
    private static volatile String userId;

    private NhnCloudSdk() {
    }

    public static void setUserId(String userId) {
        NhnCloudSdk.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }
}
