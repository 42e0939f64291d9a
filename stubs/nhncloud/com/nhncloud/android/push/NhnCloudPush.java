/*
 * Stand-in for NHN Cloud Push (com.nhncloud.android.push, not served here): only the members that the app calls,
 * written from its callers. There is no push server here to hold a device's token, so a token registration answers
 * not registered (on the main thread). Messages that reach the app are shown by NhnCloudNotification.
 */
package com.nhncloud.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NhnCloudPush {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String pushType;
    private static NhnCloudPushConfiguration configuration;

    private NhnCloudPush() {
    }

    /** Hears the outcome of a token registration and the token registered, null when none was. */
    public interface RegisterTokenCallback {
        void onRegister(PushResult result, String token);
    }

    public static synchronized void initialize(String pushType, NhnCloudPushConfiguration configuration) {
        NhnCloudPush.pushType = pushType;
        NhnCloudPush.configuration = configuration;
    }

    public static synchronized void registerToken(Context context, NhnCloudPushAgreement agreement,
                                                  RegisterTokenCallback callback) {
        PushResult result = configuration == null
                ? new PushResult(-1, "NhnCloudPush is not initialized")
                : new PushResult(-2, "No push server for " + pushType + " here: the token is not registered");
        MAIN.post(() -> callback.onRegister(result, null));
    }
}
