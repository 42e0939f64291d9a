/*
 * Forwards an error tag and message to NeloApi.sendErrorLog and reports the outcome only through
 * Logger. Success becomes a debug line, which appears only when Logger.DEBUG is set, and failure
 * becomes an error line. Nothing is returned to the caller.
 */
package com.pridalio.android.paycoid.log;

import com.pridalio.android.paycoid.api.NeloApi;
import com.pridalio.android.paycoid.api.base.ApiCallbackString;

/**
 *  nelo2 를 이용해서 error log 를 수집하는 구조이다.
 */

public class NeloLogger {

    private static final String TAG = NeloLogger.class.getSimpleName();

    public static void error(String tag, String message) {

        NeloApi.sendErrorLog(tag, message,
            new ApiCallbackString() {
                @Override
                public void onSuccess(String response) {
                    Logger.d(TAG, "nelo2 sendErrorLog onSuccess() response:" + response);
                }
                @Override
                public void onFailure(String response) {
                    Logger.e(TAG, "nelo2 sendErrorLog onFailure() response:" + response);
                }
           }
        );
    }
}
