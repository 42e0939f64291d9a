/*
 * Base class for a background job that runs its subclass's execute() once on a new thread at
 * background priority. start() builds a fresh lock object and thread while holding the instance
 * monitor, and the mRunning check makes repeat calls do nothing while the job is running. stop()
 * clears mRunning and interrupts the thread. The subclass's execute() can watch either one to end
 * its loop. close() first reports the job's name to the scheduled-job listener, then drops the
 * name, lock and thread, so it has to run after the work is done.
 */
package com.pridalio.android.analytics.common.job;

import android.os.Process;

import com.pridalio.android.analytics.common.interfaces.IScheduledJobListener;
import com.pridalio.android.analytics.common.utils.Tracer;

abstract public class WorkerThread {

    static final String TAG = "WorkerThread";

    protected String mName;
    protected IScheduledJobListener mScheduledJobListener;
    protected Thread mThread;
    protected Object mLock;

    /**
     * Volatile because stop() writes it from one thread while the worker thread reads it.
     */
    protected volatile boolean mRunning;
    protected boolean mTerminationReserved = false;
    abstract public void execute();

    public void setScheduledJobListener(IScheduledJobListener listener) {
        if (mScheduledJobListener != listener) {
            mScheduledJobListener = null;
        }
        mScheduledJobListener = listener;
    }

    public void start() {
        synchronized (WorkerThread.this) {
            if (!mRunning) {
                mRunning = true;
                // A new lock object is made on each start, so a restarted job does not share its
                // monitor with the previous run.
                mLock = new Object();
                mThread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        Tracer.debug(TAG, "start run loop ... " + mName);
                        // Set inside run() so that the background priority applies to the new
                        // worker thread, not to the caller of start().
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        execute();
                    }

                });
                // Thread.setName rejects null, so mName must be set before start() and cannot be
                // null after close().
                mThread.setName(mName);
                mThread.start();
            }
        }
    }

    /**
     * Requires mThread to be non-null, so start() must have run and close() must not have cleared
     * it yet.
     */
    public void stop() {
        mRunning = false;
        mThread.interrupt();
    }

    public boolean isRunning() {
        return mRunning;
    }

    public boolean isTerminationReserved() {
        return mTerminationReserved;
    }

    protected void close() {
        if (mScheduledJobListener != null) {
            // The listener receives mName before it is nulled below, so this call must come first.
            mScheduledJobListener.completeScheduledJob(mName);
            mScheduledJobListener = null;
        }
        mName = null;
        mLock = null;
        mThread = null;
    }
}
