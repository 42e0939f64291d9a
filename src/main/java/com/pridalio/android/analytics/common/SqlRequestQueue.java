/*
 * Acts as a blocking request queue stored in a SQL table through one helper object. Every read and
 * write holds the static lock, so the notifyAll in addRequest wakes consumers waiting in
 * getFirstRequest or deleteRequest. initialize must be called before getInstance. The constructor
 * reads the context from a static field, so initialize must fill that field before it constructs
 * the instance.
 */
package com.pridalio.android.analytics.common;

import android.content.Context;

import com.pridalio.android.analytics.common.utils.Tracer;
import com.pridalio.android.analytics.interfaces.IRequestQueue;
import com.pridalio.android.analytics.model.RequestData;
import com.pridalio.android.analytics.model.dao.AnalyticsSQLHelper;

public class SqlRequestQueue implements IRequestQueue<RequestData> {
    final static String TAG = "SqlRequestQueue";
    static SqlRequestQueue sInstance = null;
    static Context sApplicationContext = null;
    static Object sLock = new Object();

    AnalyticsSQLHelper mAnalyticsSQLHelper = null;
    static boolean sInitialized = false;

    /**
     * Takes the static context and then clears it, so the class keeps no static reference to the
     * context after construction.
     */
    private SqlRequestQueue() {
        mAnalyticsSQLHelper = new AnalyticsSQLHelper(sApplicationContext);
        sApplicationContext = null;
    }

    /**
     * Only the first call takes effect, and later contexts are ignored.
     */
    public static void initialize(Context applicationContext){
        if(!sInitialized) {
            sInitialized = true;
            sApplicationContext = applicationContext;
            sInstance = new SqlRequestQueue();
        }
    }

    public static SqlRequestQueue getInstance() {
        if(!sInitialized){
            throw new IllegalStateException("ApplicationContext in the SQLRequestQueue is not initialized!");
        }
        if(sInstance == null) {
            sInstance = new SqlRequestQueue();
        }
        return sInstance;
    }

    @Override
    public void addRequest(RequestData t) {
        // notifyAll is used rather than notify so that every waiter wakes, since getFirstRequest
        // and deleteRequest may both be blocked on the same lock.
        synchronized (sLock) {
            mAnalyticsSQLHelper.addLog(t);
            sLock.notifyAll();
        }
    }


    /**
     * Blocks while the table is empty until addRequest notifies. It re-checks the count after
     * every wake-up. When interrupted it restores the interrupt status and returns null.
     */
    @Override
    public RequestData getFirstRequest() {
        synchronized (sLock) {
            while (mAnalyticsSQLHelper.getLogCount() == 0) {
                try {
                    sLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Tracer.error(TAG, e.getMessage());
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return mAnalyticsSQLHelper.getFirstLog();
        }
    }

    /**
     * Waits once on an empty table. It returns false when interrupted.
     */
    @Override
    public boolean deleteRequest(RequestData t) {
        synchronized (sLock) {
            try {
                if (mAnalyticsSQLHelper.getLogCount() == 0) {
                    sLock.wait();
                }
                return mAnalyticsSQLHelper.deleteLog(t);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Tracer.error(TAG, e.getMessage());
            }
            return false;
        }
    }

    public boolean isEmpty() {
        synchronized (sLock) {
            // Reads the row count under the lock, so the answer matches what a concurrent consumer
            // holding the lock would see.
            return (mAnalyticsSQLHelper.getLogCount() == 0) ? true : false;
        }
    }
}
