package com.pridalio.android.analytics.common.utils;

import android.util.Log;

import com.pridalio.android.analytics.common.Analytics;

/**
 * The SDK's log lines: debug lines only in debug mode (GameAnalytics.setDebugMode), notices,
 * information and errors always.
 */
public class Tracer {

    private static final String PREFIX = "Analytics:";

    public static void debug(String tag, String message) {
        if (Analytics.getDebugMode()) {
            Log.d(PREFIX + tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        Log.i(PREFIX + tag, String.valueOf(message));
    }

    public static void notice(String tag, String message) {
        Log.i(PREFIX + tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(PREFIX + tag, String.valueOf(message));
    }
}
