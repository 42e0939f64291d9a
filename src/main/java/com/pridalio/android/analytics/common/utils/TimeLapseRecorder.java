package com.pridalio.android.analytics.common.utils;

import android.os.SystemClock;

import java.util.HashMap;

/**
 * Named timers.
 */
public class TimeLapseRecorder {

    private static final TimeLapseRecorder sInstance = new TimeLapseRecorder();

    private final HashMap<String, Long> mStartTimes = new HashMap<String, Long>();

    public static TimeLapseRecorder getIntance() {
        return sInstance;
    }

    /**
     * Starts the timer called name. A running one restarts only when restart is true.
     */
    public synchronized void startTimer(String name, boolean restart) {
        if (restart || !mStartTimes.containsKey(name)) {
            mStartTimes.put(name, SystemClock.elapsedRealtime());
        }
    }

    /**
     * Stops the timer called name and returns its milliseconds, or -1 when it was not running.
     */
    public synchronized long stopTimer(String name) {
        Long start = mStartTimes.remove(name);
        return start == null ? -1 : SystemClock.elapsedRealtime() - start;
    }
}
