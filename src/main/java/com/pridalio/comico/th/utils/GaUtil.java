/*
 * Static screen and event tracking calls; each body is empty, so calls do nothing.
 */
package com.pridalio.comico.th.utils;

import android.content.Context;

public class GaUtil {
    public static void screenTrack(Context context, String screenName) {
    }

    public static void screenTrackForUser(Context context, String screenName) {
    }

    /**
     * The value is a boxed Long, so null is accepted.
     */
    public static void eventTrack(Context context, String category, String action, String label, Long value) {
    }
}
