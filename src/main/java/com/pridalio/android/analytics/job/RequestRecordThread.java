/*
 * Buffers requests in memory, and its worker thread moves them into SqlRequestQueue one per pass,
 * oldest first. addRequest and the loop share the buffer under mRecordLock, and the loop waits on
 * that lock while the buffer is empty. On exit, postExecute may write what remains before close()
 * clears the buffer.
 */
package com.pridalio.android.analytics.job;

import com.pridalio.android.analytics.common.SqlRequestQueue;
import com.pridalio.android.analytics.common.job.WorkerThread;
import com.pridalio.android.analytics.common.utils.Tracer;
import com.pridalio.android.analytics.model.RequestData;

import java.util.ArrayList;
import java.util.List;

/**
 * Request객체를 Buffer로부터 SQLiteDatabase에 Record하여 저장하는 Thread.
 *
 */
public class RequestRecordThread extends WorkerThread {

	public static final String NAME = "RequestRecordThread";
	final static String TAG = "RequestRecordThread";

	volatile boolean mTerminateReserved;

	Object mRecordLock;

    //내부 버퍼
    List<RequestData> mRequestDataBuffer;

	public RequestRecordThread() {
		this.mName = NAME;
		mRecordLock = new Object();
		mRequestDataBuffer = new ArrayList<RequestData>();
	}

	public void execute() {
		try {
			while (mRunning) {
				synchronized (mRecordLock) {
					try {
						// If the wait ends with the buffer still empty, recordData does nothing,
						// and the loop checks mRunning and waits again.
						if (mRequestDataBuffer.size() == 0) {
							mRecordLock.wait();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					recordData();
				}
			}
		} finally {
			postExecute();
		}
	}

    @Override
    protected void close() {
        mRequestDataBuffer.clear();
        mRequestDataBuffer = null;
        super.close();
    }

    /**
     * 수행할 Request 객체를 수신한다.
     * @param data 추가할 Request
     */
    public void addRequest(RequestData data) {
        synchronized(mRecordLock) {
            mRequestDataBuffer.add(data);
            // Data added while the thread is not running stays buffered until the loop next checks
            // the buffer.
            if(mRunning) {
                mRecordLock.notifyAll();
            }
        }
    }

    private void recordData() {
        if(mRequestDataBuffer.size() > 0) {
            RequestData mRequestData = mRequestDataBuffer.get(0);

            //SQLiteDatabase에 Record
            if (mRequestData != null) {
                SqlRequestQueue.getInstance().addRequest(mRequestData);
                mRequestDataBuffer.remove(0);
            }
        }
    }

	private void postExecute() {
		Tracer.debug(TAG, "RequestRecordThread post execute()");

        // Only when termination was reserved is the rest of the buffer written before close()
        // discards it.
        if(mTerminateReserved) {
            do {
                recordData();
            } while (mRequestDataBuffer.size() != 0);
        }

		close();
	}
}
