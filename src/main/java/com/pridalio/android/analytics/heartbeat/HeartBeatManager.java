package com.pridalio.android.analytics.heartbeat;

import com.pridalio.android.analytics.common.Analytics;
import com.pridalio.android.analytics.common.interfaces.IScheduledJobListener;
import com.pridalio.android.analytics.common.utils.Tracer;

/**
 * Keeps one heartbeat thread at a time and decides whether start() creates a new thread or revives
 * the current one.
 */
public class HeartBeatManager implements IScheduledJobListener {

    final static String TAG = "HeartBeatManager";
    static HeartBeatManager sInstance = new HeartBeatManager();
    static int sHeartBeatSequence = 0;

    HeartBeatThread mHeartBeatThread = null;
    int mHeartBeatThreadCreationCount = 0;
    // Set when start() cancels a reserved stop of the current thread.
    boolean mStopCancelled = false;

    /// Private Constructor
    private HeartBeatManager() {
    }

    /// static methods
    public static HeartBeatManager getInstance() {
        return sInstance;
    }

    public static int getHeartBeatSequence() {
        // Pre-increment, so the first heartbeat gets id 1. The counter is static and is shared by
        // every heartbeat thread.
        return ++sHeartBeatSequence;
    }

    /// public methods
    synchronized public void start() {
        if (Analytics.readyForTrace()) {
            // A thread that has reserved termination is revived rather than replaced, so two
            // heartbeat loops never run side by side.
            if (mHeartBeatThread == null) {
                Tracer.debug(TAG, "HeartBeatThread will be started!");
                mHeartBeatThread = new HeartBeatThread();
                mStopCancelled = false;
                mHeartBeatThread.setScheduledJobListener(this);
                mHeartBeatThreadCreationCount++;
                mHeartBeatThread.start();
            } else if (mHeartBeatThread.isTerminationReserved()) {
                mHeartBeatThread.cancelStop();
                mStopCancelled = true;
                Tracer.debug(TAG, "HeartBeatThread cancel stop!");

            }
        }

    }

    /**
     * Only reserves termination. The thread exits once its current sleep ends.
     */
    public void stop() {
        if (mHeartBeatThread != null) {
            Tracer.debug(TAG, "HeartBeatThread stop!");
            mHeartBeatThread.stop();
        }
    }

    /// 인터페이스 구현부
    @Override
    synchronized public void completeScheduledJob(String jobName) {
        // A thread whose stop was cancelled after its loop had ended is replaced by a fresh one. A
        // thread that ended on an error is not, so a failing send cannot restart it over and over.
        boolean revived = mStopCancelled && mHeartBeatThread != null && !mHeartBeatThread.isTerminationReserved();
        // Clearing the reference lets the next start() create a fresh thread.
        mHeartBeatThread = null;
        if (revived) {
            start();
        }
    }
}
