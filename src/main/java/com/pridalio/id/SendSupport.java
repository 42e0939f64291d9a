/*
 * Sends a request with extra headers through the ApiTask constructor that takes getApiUrl as the
 * whole URL, and flattens the JSON reply into a string map, as RequestToken does. getApiUrl
 * returns the stored mApiUrl.
 */
package com.pridalio.id;

import android.content.Context;

import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendSupport extends ApiTask {
    private String mApiUrl;

	public SendSupport(String apiUrl, Context context, Map<String, String> req, Map<String,String> header, Utils.HttpMethod httpMethod) {
		super(context, req, header, httpMethod);
		mApiUrl = apiUrl;
	}

    @Override
    protected String getApiUrl() {
        return mApiUrl;
    }

    @Override
	protected Map<String, String> parseResponse(String res, IApiResponseCallback callback) {
		// Unlike RequestToken, this logs the whole response body.
		DebugLog.d(TAG, " json_res = " + res);

        // Malformed JSON, or a value getString rejects, ends the copy early; the returned map is
        // never null.
        Map<String, String> result = new HashMap<String, String>();
        try {
            JSONObject json = new JSONObject(res);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = json.getString(key);
                result.put(key, value);
            }
        } catch (JSONException e) {
            DebugLog.d(TAG," json parse error! ", e);
        }

		return result;
	}
}
