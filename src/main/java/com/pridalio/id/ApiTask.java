/*
 * Runs one HTTP request off the main thread and hands the outcome back on the main thread. A
 * caller builds a subclass with request parameters and an HTTP method, sets a callback, and
 * submits the task as a Runnable. run sends a GET with the parameters in the URL, or a POST with
 * them as a JSON body. The subclass's parseResponse turns a successful body into a string map, and
 * finish posts the callback to the main looper. Subclasses supply getApiUrl, which the
 * constructors call, and parseResponse; onPreExecute and onPostExecute are optional hooks around
 * the request and the callback.
 */
package com.pridalio.id;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.network.client.NetworkClient;
import com.pridalio.comico.th.common.network.client.NetworkResponse;
import com.pridalio.comico.th.common.network.client.RequestParam;
import com.pridalio.comico.th.common.network.client.RequestWithBodyParam;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Interceptor;

import org.json.JSONObject;

public abstract class ApiTask implements Runnable, Future<Map<String, String>> {

    protected static final String TAG = ApiTask.class.toString() + "|hsw_dbg";

    /**
     * Code handed to onFailed when no response object exists, for example when the request threw
     * before returning one.
     */
    public static final int RESULT_ERROR_NETWORK = -1;

    protected Context mContext;
    protected Map<String, String> mRequest;
    protected Map<String, String> mHeader;
    protected Map<String, String> mResult;

    /**
     * Bound to the main looper, so finish delivers callbacks on the UI thread whatever thread runs
     * the task.
     */
    private Handler mHandler;
    private boolean mIsCancelled = false;
    private boolean mIsDone = false;
    private IApiResponseCallback mCallback;
    private String mUrl;
    private Utils.HttpMethod mHttpMethod;
    protected NetworkResponse mResponse;

    /**
     * getApiUrl is called from here, so mContext is assigned first because a subclass such as
     * RequestToken reads it there; the URL is the scheme resource followed by the result of
     * Utils.setPhaseOnUrl on the API path.
     */
    public ApiTask(Context context, Map<String, String> req, Utils.HttpMethod httpMethod) {
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
        mRequest = req;
        mUrl = context.getString(R.string.toast_id_url_scheme) + Utils.setPhaseOnUrl(getApiUrl());
        mHttpMethod = httpMethod;
    }

    /**
     * Unlike the other constructor, this one takes getApiUrl as the whole URL, with no scheme
     * prefix or setPhaseOnUrl, and also keeps headers for the request.
     */
    public ApiTask(Context context, Map<String, String> req, Map<String, String> header, Utils.HttpMethod httpMethod) {
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
        mRequest = req;
        mHeader = header;
        mUrl = getApiUrl();
        mHttpMethod = httpMethod;
    }

    public Context getContext() {
        return mContext;
    }

    protected void onPreExecute() { }

    @Override
    final public void run() {
        // A task cancelled before it starts returns here with no request and no callback, and
        // mIsDone stays false.
        if (mIsCancelled) {
            return;
        }
        onPreExecute();
        // Stays -1 unless a successful response is parsed without throwing; the callback only sees
        // it when mResponse is still null.
        int returnCode = RESULT_ERROR_NETWORK;
        try {
            List<Interceptor> interceptors = new ArrayList<>();
            interceptors.add(Utils.getLoggingInterceptor());

            NetworkClient networkClient = new NetworkClient(interceptors);

            // only the parameter names are logged, the values may hold secrets
            DebugLog.d(TAG, " before request mUrl = " + mUrl + " req = " + (mRequest != null ? mRequest.keySet() : null) + " method = " + mHttpMethod);

            switch (mHttpMethod) {
            case GET:
                mResponse = networkClient.get(new RequestParam(Utils.appendParamsToUrl(mUrl, mRequest), null, mHeader));
                break;
            case POST:
                JSONObject jsonReq = new JSONObject(mRequest);
                mResponse = networkClient.post(new RequestWithBodyParam(mUrl, null, mHeader, jsonReq.toString()));
                break;
            default:
                break;

            }

            // Any other method leaves mResponse unchanged; on a fresh task that is null, so
            // isSuccess throws, the catch logs it, and the callback gets onFailed with -1.
            if (mResponse.isSuccess()) {
                // If parseResponse throws, mResult stays null while mResponse reports success, so
                // finish still calls onSuccess, with a null map.
                mResult = parseResponse(mResponse.getResponseBody(), mCallback);
                returnCode = 0;
            }

        } catch (IllegalStateException e) {
            DebugLog.d(TAG, "IllegalStateException Error getting response from server occurred", e);
        } catch (Exception e) {
            DebugLog.d(TAG, "IOException Error getting response from server occurred", e);
        } finally {
            // Runs on every path past the cancel check, so each started task posts one callback
            // delivery.
            finish(returnCode);
        }
        // Set once the callback is posted, not once it has run, so isDone may turn true before or
        // after the callback fires.
        mIsDone = true;
    }

    /**
     * Chooses the outcome on the main thread. With a response, success and no cancellation give
     * onSuccess; anything else gives onFailed with the HTTP code. With no response, it gives
     * onFailed with returnCode. For example, a 500 reply on a fresh task gives onFailed(task,
     * null, 500).
     */
    public void finish(final int returnCode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onPostExecute();
                if (mCallback != null) {
                    if (mResponse != null) {
                        if (mResponse.isSuccess() && !mIsCancelled) {
                            mCallback.onSuccess(ApiTask.this, mResult);
                        } else {
                            mCallback.onFailed(ApiTask.this, mResult, mResponse.getHttpCode());
                        }
                    } else {
                        mCallback.onFailed(ApiTask.this, mResult, returnCode);
                    }
                }
            }
        });
    }

    protected abstract String getApiUrl();

    abstract protected Map<String, String> parseResponse(String res, IApiResponseCallback callback);

    protected void onPostExecute() { }

    @Override
    public boolean isCancelled() {
        return mIsCancelled;
    }

    @Override
    public boolean isDone() {
        return mIsDone;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only raises the flag and always returns true. A request already running is not
        // interrupted, but its callback becomes onFailed with the HTTP code even when the reply
        // succeeded.
        mIsCancelled = true;
        return true;
    }

    @Override
    public Map<String, String> get() throws InterruptedException, ExecutionException {
        return mResult;
    }

    @Override
    public Map<String, String> get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return mResult;
    }

    /**
     * Both methods are called on the main thread from finish, and res may be null in either.
     */
    public interface IApiResponseCallback {
        public void onSuccess(ApiTask task, Map<String, String> res);
        public void onFailed(ApiTask task, Map<String, String> res, int returnCode);
    }

    public void setCallback(IApiResponseCallback reponseCallback) {
        mCallback = reponseCallback;
    }


}
