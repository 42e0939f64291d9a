/*
 * Sends requests from SqlRequestQueue to the configured serverHost one at a time, with its worker
 * thread and the request callbacks coordinating through mLock. Each pass waits while a result is
 * outstanding, sleeps first if the previous send failed, and then sends the first queued request.
 * Success clears the retry state, while failure lengthens the next wait and sets the retry flag.
 * stop() reserves termination so that postExecute keeps sending until the queue is empty or a send
 * fails.
 */
package com.pridalio.android.analytics.job;

import com.pridalio.android.analytics.common.SqlRequestQueue;
import com.pridalio.android.analytics.common.config.Settings;
import com.pridalio.android.analytics.common.job.WorkerThread;
import com.pridalio.android.analytics.common.network.AFlatHttpsRequest;
import com.pridalio.android.analytics.common.network.RequestLoggingAnalyticsDataOperation;
import com.pridalio.android.analytics.common.network.RequestOperation;
import com.pridalio.android.analytics.common.utils.Tracer;
import com.pridalio.android.analytics.model.RequestData;

/**
 * SQLiteDatabase에 쌓여있는 Request를 하나씩 수거하여 실질적으로 엔진서버로부터 요청을 보내는 Thread.
 */
public class RequestWorkerThread extends WorkerThread {
	public static final String NAME = "RequestWorkerThread";
	final static String TAG = "RequestWorkerThread";
	/**
	 * 10,000 ms, multiplied by mRetryCount to form each retry wait.
	 */
	final static int RETRY_INTERVAL = 1 * 10 * 1000;

	volatile boolean mIsWaitingForRequestResult;

	volatile boolean mShouldWaitForFail;
	volatile boolean mTerminateReserved;

	volatile int mRetryCount;

	volatile boolean mIsProcessPostExecute;

    int mWaitingForRetryMilliSecond;

	public RequestWorkerThread() {
		super();
		mName = NAME;
		mRetryCount = 1;
	}

	public void execute() {
		try {
			while (mRunning) {
				processData();
			}
		} finally {
			postExecute();
		}
	}
	
	public void stop() {
		mIsProcessPostExecute = true;
		// Both flags are set before the base stop, so postExecute sees them and drains the queue.
		mTerminateReserved = true;

		super.stop();
	}

	public void awake() {
		if (mShouldWaitForFail) {
			rollBackfromRetryingCondition();
			// Clears the backoff and interrupts the thread, so a retry sleep ends early and the
			// next send goes out at once.
			mThread.interrupt();
		}
	}

	//수행할 데이터를 처리한다.
	private void processData() {
		synchronized (mLock) {
			try {
				if (mIsWaitingForRequestResult) {
					mLock.wait();
				}

                try {
                    if (mShouldWaitForFail) {
                        // The sleep holds mLock, so callbacks that lock it wait until the sleep
                        // ends.
                        Thread.sleep(mWaitingForRetryMilliSecond);
                    }
                } catch (InterruptedException e) {
                    Tracer.error(TAG, e.getMessage());
                }


				requestData();
			} catch (InterruptedException e) {
				Tracer.error(TAG, e.getMessage());
			}
		}
	}

	private void requestData() {
		RequestData mRequestData = SqlRequestQueue.getInstance().getFirstRequest();
		Settings settings = Settings.getInstance();
		String logUrl = settings.getObjectForKey("serverHost");

		if (mRequestData != null) {

			// Set before sending so the next pass waits for a callback; with no queued request it
			// stays false, and the next pass queries the queue again at once.
			mIsWaitingForRequestResult = true;
			RequestLoggingAnalyticsDataOperation newOperation = new RequestLoggingAnalyticsDataOperation();
			newOperation.setOnCompleteListener(new RequestOperation.IOnCompleteListener<String>() {
                public void onComplete(String responses) {//정상 응답
                synchronized (mLock) {

                    if (mShouldWaitForFail) {
                        rollBackfromRetryingCondition();
                    }

                    //다음 데이터를 받기위해 모든 상태를 되돌린다.
                    mIsWaitingForRequestResult = false;
                    mLock.notifyAll();
                }
                }
            });

			newOperation.setOnFailListener(new RequestOperation.IOnFailListener() {
                public void onFail(Exception e) {//실패 응답
                synchronized (mLock) {

                    if (mTerminateReserved) {
                        // During shutdown a failure ends the drain in postExecute instead of
                        // retrying, and the interrupt wakes the thread.
                        mIsProcessPostExecute = false;
                        mThread.interrupt();
                    }

                    //exception 체크하지 않고 항상 재시도한다.
                    Tracer.debug(TAG, "onFail: response data is => " + e.getMessage());
                    mWaitingForRetryMilliSecond = mRetryCount * RETRY_INTERVAL;
                    Tracer.debug(TAG, "== retry interval : " + (mRetryCount * RETRY_INTERVAL));

                    // Counts run 1, 2, 4, ... 2048, and then 4096 is capped to 3600, so waits grow
                    // from 10 s up to 36,000,000 ms (10 hours).
                    mRetryCount = mRetryCount * 2;
                    if(mRetryCount > 3600) {
                        mRetryCount = 3600;
                    }

                    //재시도를 위해 플래그들을 갱신한다.
                    mShouldWaitForFail = true;
                    mIsWaitingForRequestResult = false;
                    mLock.notifyAll();
                }
                }
            });

			AFlatHttpsRequest mRequest = new AFlatHttpsRequest(mRequestData, logUrl);

			newOperation.setRequest(mRequest);
			newOperation.execute();
		}

	}

	private void rollBackfromRetryingCondition() {
		mRetryCount = 1;
		mShouldWaitForFail = false;
	}



	private void postExecute() {
		Tracer.debug(TAG, "RequestNewWorkerThread post execute()");

        try {
            if(mTerminateReserved) {
                do {

                    // Draining stops as soon as the queue reports empty, before anything more is
                    // sent.
                    if(SqlRequestQueue.getInstance().isEmpty()) {
                        break;
                    }

                    processData();

                } while (mIsProcessPostExecute);
            }

        } finally {
            close();
        }
	}
}
