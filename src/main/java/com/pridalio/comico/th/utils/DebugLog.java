package com.pridalio.comico.th.utils;

import android.util.Log;

/**
 * Log output of the older code. Each call joins its arguments into one message, separated by
 * spaces; a Throwable among them is logged with its stack trace. As in DebugMsg, d, i and v log
 * only while DebugMsg.isPrintLog is true, and w and e always log.
 */
public class DebugLog {

    private static final String TAG = "comico";

    public static void d(Object... messages) {
        if (DebugMsg.isPrintLog) Log.d(TAG, join(messages), throwable(messages));
    }

    public static void i(Object... messages) {
        if (DebugMsg.isPrintLog) Log.i(TAG, join(messages), throwable(messages));
    }

    public static void v(Object... messages) {
        if (DebugMsg.isPrintLog) Log.v(TAG, join(messages), throwable(messages));
    }

    public static void w(Object... messages) {
        Log.w(TAG, join(messages), throwable(messages));
    }

    public static void e(Object... messages) {
        Log.e(TAG, join(messages), throwable(messages));
    }

    private static String join(Object[] messages) {
        StringBuilder text = new StringBuilder();
        for (Object message : messages) {
            if (text.length() > 0) text.append(' ');
            text.append(message instanceof Throwable ? ((Throwable) message).getMessage() : message);
        }
        return text.toString();
    }

    private static Throwable throwable(Object[] messages) {
        for (Object message : messages) {
            if (message instanceof Throwable) return (Throwable) message;
        }
        return null;
    }
}
