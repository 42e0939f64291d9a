/*
 * Builds an ApiGwResponse from a JSON response; if the parsing constructor throws, the error is
 * logged and an empty response from the no-argument constructor is returned, so callers never
 * receive null.
 */
package com.pridalio.android.paycoid.util;

import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.model.ApiGwResponse;

import org.json.JSONObject;

public class PaycoIdUtils {
    private static final String TAG = PaycoIdUtils.class.getSimpleName();
    
    public static ApiGwResponse getApiGwResponse(final JSONObject res) {
        ApiGwResponse cRes;
        try {
            cRes = new ApiGwResponse(res);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            cRes = new ApiGwResponse();
        }
        return cRes;
    }

}
