package com.pridalio.android.logncrash;

import android.util.Log;

/**
 * Warning front of the log transport used by the older screens. Lines are handed on to the app's
 * remote-logger front (com.melralin.common.toastSdk.logger.ToastLog), which tags them with the
 * signed-in user.
 */
public class ToastLog {

    public static void warn(String message, String detail) {
        com.melralin.common.toastSdk.logger.ToastLog.warn(message, String.valueOf(detail));
    }

    public static void warn(String message, Throwable error) {
        com.melralin.common.toastSdk.logger.ToastLog.warn(message, Log.getStackTraceString(error));
    }
}
