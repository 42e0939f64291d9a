/*
 * Template for running one action synchronously on the caller's thread and reporting its outcome
 * through optional listeners. execute() resets the flags, calls the subclass's action(), keeps any
 * exception it throws, and always ends in onPostExecute. That method closes and drops the
 * IRequest, fires the canceled listener if the operation was aborted, and then takes either the
 * fail path or the success path. close() can be called from outside to abort: it closes the
 * request, sets the aborted flag and calls the canceled listener right away.
 */
package com.pridalio.android.analytics.common.network;

import com.pridalio.android.analytics.common.interfaces.IRequest;
import com.pridalio.android.analytics.common.utils.Tracer;

abstract public class RequestOperation<Result> {

    static final String TAG = "RequestOperation";

    IOnCompleteListener<Result> mCompleteListener;
    IOnFailListener mFailListener;
    IOnCanceledListener mCanceledListener;
    IRequest mRequest;

    /**
     * Set only by execute() when action() throws. Its presence, not the result value, decides
     * between the fail and success paths.
     */
    Exception mException;
    /**
     * Set by close() and reset by onPreExecute(), so a close() made before execute() starts is
     * forgotten.
     */
    boolean mIsAborted;
    boolean mIsComplete;

    public void setRequest(IRequest request) {
        if (mRequest != request) {
            mRequest = null;
        }
        mRequest = request;
    }

    public IRequest getRequest() {
        return mRequest;
    }

    public interface IOnCompleteListener<Result> {
        public void onComplete(Result result);
    }

    public void setOnCompleteListener(IOnCompleteListener<Result> listener) {
        if (mCompleteListener != listener) {
            mCompleteListener = null;
        }
        mCompleteListener = listener;
    }

    public interface IOnFailListener {
        public void onFail(Exception ex);
    }

    public void setOnFailListener(IOnFailListener listener) {
        if (mFailListener != listener) {
            mFailListener = null;
        }
        mFailListener = listener;
    }

    public interface IOnCanceledListener {
        public void onCanceled();
    }

    public void setOnCanceledListener(IOnCanceledListener listener) {
        if (mCanceledListener != listener) {
            mCanceledListener = null;
        }
        mCanceledListener = listener;
    }

    /**
     * Does the subclass's work. Any exception thrown here is caught by execute() and routed to the
     * fail path.
     */
    abstract public Result action() throws Exception;

    public void close() {
        if (mRequest != null) {
            mRequest.close();
        }

        // If execute() is still running, onPostExecute sees this flag and calls the canceled
        // listener a second time.
        mIsAborted = true;
        if (mCanceledListener != null) {
            mCanceledListener.onCanceled();
        }
    }

    public void execute() {
        Result result = null;

        onPreExecute();

        try {
            result = action();
        } catch (Exception ex) {
            mException = ex;

            Tracer.error(TAG, "==== error: " + mException);
        } finally {
            // Runs in finally, so cleanup and listener calls happen even when action() throws.
            onPostExecute(result);
        }
    }

    void onPreExecute() {
        mIsAborted = false;
        mIsComplete = false;
    }

    void onPostExecute(Result result) {
        mIsComplete = true;

        // The request is closed after every action, whether it succeeded or failed.
        if (mRequest != null) {
            mRequest.close();
            mRequest = null;
        }

        // Cancellation does not stop the outcome calls below, so an aborted operation still gets a
        // fail or complete callback as well.
        if (mIsAborted && mCanceledListener != null) {
            mCanceledListener.onCanceled();
        }

        if (mException != null) {
            onPostFail(mException);
            if (mFailListener != null) {
                mFailListener.onFail(mException);
            }
        } else {
            // A null result with no exception still counts as success and is passed on as null.
            onPostSuccess(result);
            if (mCompleteListener != null) {
                mCompleteListener.onComplete(result);
            }
        }
    }

    /**
     * No-op hooks. Being package-private, they can only be overridden by subclasses in the same
     * package.
     */
    void onPostSuccess(Result result) { }

    void onPostFail(Exception ex) { }
}
