package com.pridalio.android.analytics.common.interfaces;

/**
 * Told by a worker thread when its job has ended, with the thread's name.
 */
public interface IScheduledJobListener {
    void completeScheduledJob(String jobName);
}
