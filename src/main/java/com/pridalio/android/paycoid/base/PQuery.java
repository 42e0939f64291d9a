package com.pridalio.android.paycoid.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pridalio.android.paycoid.api.base.ApiCallback;
import com.pridalio.android.paycoid.api.base.ApiCallbackString;
import com.pridalio.android.paycoid.auth.PaycoIdConfig;
import com.pridalio.android.paycoid.auth.PaycoIdInstance;
import com.pridalio.android.paycoid.external.androidquery.AbstractAQuery;
import com.pridalio.android.paycoid.log.InLogger;
import com.pridalio.android.paycoid.log.Logger;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 간편 로그인 서버 API Request를 전송하기 위한 class 입니다.
 *
 */
public class PQuery extends AbstractAQuery<PQuery> {
    private static final String TAG = PQuery.class.getSimpleName();

    /**
     * Sentinel expire value meaning "do not cache". Any other value is passed to the ajax overload
     * that takes an expire time.
     */
    private final int CACHE_DONOT = -100;

    public PQuery(Activity act) {
        super(act);
    }

    public PQuery(Activity act, View root) {
        super(act, root);
    }

    public PQuery(Context context) {
        super(context);
    }

    public PQuery(View root) {
        super(root);
    }

    /**
     * 서버 API Request 수행
     *
     * @param method   METHOD TYPE
     * @param url      URL TYPE
     * @param callback CALLBACK TYPE
     */
    public void api(int method, String url, ApiCallback callback, Activity mActivity) {
        // Sends no access_token or client_id headers, no params, and no cache time.
        api(method, false, url, null, callback, CACHE_DONOT, mActivity);
    }

    /**
     * 서버 API Request 수행
     *
     * @param method   request method
     * @param url      request url
     * @param callback request result of callback
     */
    public void apiByHeader(int method, String url, ApiCallback callback, Activity mActivity) {
        // Adds the access_token from PaycoIdInstance and the client_id from PaycoIdConfig as
        // request headers.
        api(method, true, url, null, callback, CACHE_DONOT, mActivity);
    }

    /**
     * 서버 API Request 수행
     *
     * @param method   request method
     * @param url      request url
     * @param callback request result of callback
     */
    public void apiByHeaderNonAuth(int method, String url, ApiCallback callback, Activity mActivity) {
        // Adds no auth headers, no params, and no cache time.
        api(method, false, url, null, callback, CACHE_DONOT, mActivity);
    }

    /**
     * 서버 API Request 수행
     *
     * @param headerInfo accessToken request YN
     * @param url        API URL
     * @param params     Http Request Parameter
     * @param callback   API CALLBACK
     * @param expire     BASE API요청 EXPIRE TIME
     * @param mActivity  현재 엑티비티
     */
    @SuppressWarnings("rawtypes")
    private void api(int method, boolean headerInfo, String url, Map<String, Object> params, ApiCallback callback, long expire,
                     Activity mActivity) {
        if ((mActivity != null) & (callback instanceof ApiCallback)) {
            callback.setActivity(mActivity);
        }
        callback.method(method);

        if (callback != null) {
            callback.encoding("UTF-8");
        }

        if (headerInfo) {
            callback.header("access_token", PaycoIdInstance.getInstance().getAccessToken());
            callback.header("client_id", PaycoIdConfig.getClientId());
        }

        if (params != null) {
            callback.params(params);
        }

        StringBuilder sb;
        if (PaycoIdConfig.isDebugEnable()) {
            sb = new StringBuilder();
            sb.append(url).append("?");

            Map<String, Object> map = callback.getParams();
            if (map != null) {
                Iterator<String> it = map.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    sb.append(key).append("=").append(map.get(key)).append("&");
                }
            }
            Logger.d(TAG, String.format("api: %s", sb.toString()));

            // Headers go to InLogger, one line per entry, after the URL line.
            Map<String, String> headerMap = callback.getHeaders();
            if (headerMap != null) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    String key = entry.getKey();
                    // access token 값은 로그에 남기지 않음
                    String value = "access_token".equals(key) ? "****" : entry.getValue();
                    InLogger.d(TAG, String.format("api header %s:%s", key, value));
                }
            }
        }

        if (expire == CACHE_DONOT) {
            ajax(url, JSONObject.class, callback);
        } else {
            ajax(url, JSONObject.class, expire, callback);
        }
    }

    /**
     * 응답을 String으로 받는 API 요청을 위한 함수입니다.
     *
     * @param method         request method
     * @param url            request url
     * @param callbackString request result of callback
     */
    public void apiByString(int method, String url, ApiCallbackString callbackString) {
        // String-response variant with no params, no auth headers, and no cache time.
        apiByString(method, url, null, callbackString, CACHE_DONOT);
    }

    /**
     * 응답을 String으로 받는 API 요청을 위한 함수입니다.
     *
     * @param method         request method
     * @param url            request url
     * @param params         request parameter collection
     * @param callbackString request result of callback
     * @param cacheTime      request cache time
     */
    private void apiByString(int method, String url, Map<String, Object> params, ApiCallbackString callbackString, long cacheTime) {
        StringBuilder sb;
        // Params are logged from callbackString before the params argument is applied below, so
        // only params already on the callback appear in this log.
        if (PaycoIdConfig.isDebugEnable()) {
            sb = new StringBuilder();
            sb.append(url).append("?");
            Map<String, Object> map = callbackString.getParams();
            if (map != null) {
                Iterator<String> it = map.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    sb.append(key).append("=").append(map.get(key)).append("&");
                }
            }
            Logger.d(TAG, String.format("api: %s", sb.toString()));
        }

        callbackString.method(method);
        if (callbackString != null) {
            callbackString.encoding("UTF-8");
        }
        if (params != null) {
            callbackString.params(params);
        }

        // Same sentinel as in api(): CACHE_DONOT selects the ajax overload without an expire time.
        if (cacheTime == CACHE_DONOT) {
            ajax(url, String.class, callbackString);
        } else {
            ajax(url, String.class, cacheTime, callbackString);
        }
    }

}
