/*
 * Requests the access token for an authorization code and turns the JSON reply into a flat string
 * map. It uses the ApiTask constructor that prefixes the URL scheme, and its URL is the token host
 * resource followed by the token path resource.
 */
package com.pridalio.id;

import android.content.Context;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestToken extends ApiTask{

    public RequestToken(Context context, Map<String, String> req, Utils.HttpMethod httpMethod){
        super(context, req, httpMethod);
    }

    @Override
    protected String getApiUrl() {
        // Called from the ApiTask constructor, which assigns mContext just before, so getContext
        // already works here.
        Context context = getContext();
        StringBuffer urlBuilder = new StringBuffer();
        urlBuilder.append(context.getString(R.string.toast_id_url_host_new))
                  .append(context.getString(R.string.toast_id_api_request_token));
        return urlBuilder.toString();
    }

    @Override
    protected Map<String, String> parseResponse(String res, IApiResponseCallback callback) {
        // the response carries the access token, so its body is not logged
        DebugLog.d(TAG, " json_res received, length = " + (res != null ? res.length() : 0));

        // Never null. Bad JSON, or a value getString rejects, stops the copy with the keys copied
        // so far, possibly none, and AuthFragment then finds no access_token.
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
