package com.nhn.npush;

import android.content.Context;

/** Stand-in (NPush, not served): there is no push server, so the manifest check passes and no device is registered. */
public class NPushMessaging {
    public static int checkManifest(Context context, int pushType) {
        return 0;
    }

    public static void register(Context context, String projectNumber, int pushType) {
    }
}
