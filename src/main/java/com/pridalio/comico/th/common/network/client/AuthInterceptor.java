/*
 * Adds two headers to each outgoing OkHttp request: an access token, only when this interceptor
 * was built with includingToken set, and a certification value from NetworkManager. A header the
 * caller already set is kept and never overwritten.
 */
package com.pridalio.comico.th.common.network.client;

import com.melralin.common.utils.AppDataUtil;
import com.pridalio.comico.th.manager.NetworkManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    private static final String ACCESS_TOKEN = "token";
    private static final String COMICO_HEADER = "comico";

    private boolean includingToken;

    // Web Request
    // header: COMICO &
    // header: ACCESS_TOKEN

    public AuthInterceptor(boolean includingToken) {
        this.includingToken = includingToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        // The token header is added only when the request lacks one and includingToken is true, so
        // a per-request token set by the caller wins over the stored app token.
        if (originalRequest.header(ACCESS_TOKEN) == null && includingToken) {
            builder.addHeader(ACCESS_TOKEN, AppDataUtil.Companion.getAccessToken());
        }

        // Added whenever missing, regardless of includingToken.
        if (originalRequest.header(COMICO_HEADER) == null) {
            builder.addHeader(COMICO_HEADER, NetworkManager.getCertificationV2());
        }

        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
