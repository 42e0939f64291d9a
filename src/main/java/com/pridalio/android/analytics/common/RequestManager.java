/*
 * Keeps one process-wide manager that owns a record thread and a worker thread for analytics
 * requests. initialize must run before getInstance, and it also initializes SqlRequestQueue with
 * the same context. start creates whichever thread is missing, and addRequest hands data to the
 * record thread and wakes the worker. Each thread reports its end through completeScheduledJob, so
 * the manager drops that reference and a later start can create a fresh thread.
 */
package com.pridalio.android.analytics.common;

import android.content.Context;

import com.pridalio.android.analytics.common.interfaces.IScheduledJobListener;
import com.pridalio.android.analytics.common.utils.Tracer;
import com.pridalio.android.analytics.interfaces.IOnResponseListener;
import com.pridalio.android.analytics.interfaces.IRequestManager;
import com.pridalio.android.analytics.job.RequestRecordThread;
import com.pridalio.android.analytics.job.RequestWorkerThread;
import com.pridalio.android.analytics.model.RequestData;

public class RequestManager implements IRequestManager, IScheduledJobListener {
    private static final String TAG = "RequestManager";

    /**
     * Set once by initialize. Later calls are ignored, so the first context passed in is the one
     * used.
     */
    static boolean sInitialized = false;
    static RequestManager sInstance = new RequestManager();

    IOnResponseListener         mOnResponseListener;
    RequestRecordThread         mRequestRecordThread;
    RequestWorkerThread         mRequestWorkerThread;

    public static void initialize(Context applicationContext) {
        if(!sInitialized) {
            sInitialized = true;
            SqlRequestQueue.initialize(applicationContext);
        }
    }

    public static RequestManager getInstance() {
        if(!sInitialized) {
            throw new IllegalStateException("ApplicationContext in the RequestManager is not initialized!");
        }
        return sInstance;
    }

    private RequestManager() {
    }

    @Override
    public void start() {
        // The null checks make start idempotent: calling it twice does not create a second thread
        // of either kind.
        if(mRequestRecordThread == null){
            Tracer.debug(TAG, "RequestRecordThread will be started!");
            mRequestRecordThread = new RequestRecordThread();
            mRequestRecordThread.setScheduledJobListener(this);
            mRequestRecordThread.start();
        }
        if(mRequestWorkerThread == null) {
            Tracer.debug(TAG, "RequestWorkerThread will be started!");
            mRequestWorkerThread = new RequestWorkerThread();
            mRequestWorkerThread.setScheduledJobListener(this);
            mRequestWorkerThread.start();
        }
    }

    @Override
    public void stop() {
        // Only the worker is stopped. The record thread reference is kept, so addRequest still
        // works after stop.
        if(mRequestWorkerThread != null) {
            mRequestWorkerThread.stop();
            mRequestWorkerThread    = null;
        }
    }

    /**
     * start must have run first, because the record thread is used here without a null check. The
     * worker is woken only while the record thread reports that it is running.
     */
    public void addRequest(RequestData requestData){
        mRequestRecordThread.addRequest(requestData);
        if(mRequestWorkerThread != null && mRequestRecordThread.isRunning()) {
            mRequestWorkerThread.awake();
        }
    }

    @Override
    public void setOnResponseListener(IOnResponseListener onResponseListener) {
        if(mOnResponseListener != onResponseListener) {
            mOnResponseListener = null;
        }
        mOnResponseListener = onResponseListener;
    }


    @Override
    public void completeScheduledJob(String tag) {
        Tracer.debug(TAG, "completeScheduledJob!");
        // Only these two literal tags are recognised, and any other tag is ignored. The listener
        // is detached before the reference is cleared, so the finished thread keeps no link back
        // to this manager.
        if(tag.equals("RequestWorkerThread")) {
            if(mRequestWorkerThread != null) {
                mRequestWorkerThread.setScheduledJobListener(null);
                mRequestWorkerThread = null;
            }
        } else if(tag.equals("RequestRecordThread")) {
            if(mRequestRecordThread != null) {
                mRequestRecordThread.setScheduledJobListener(null);
                mRequestRecordThread = null;
            }
        }
    }


    @Override
    protected void finalize() throws Throwable {
        try{
            mOnResponseListener = null;
        } finally {
            super.finalize();
        }
    }
}
