/*
 * Wraps one OkHttpClient and runs blocking HTTP calls built from RequestParam or
 * RequestWithBodyParam objects. Each public method builds a Request from the param's URL and
 * headers, picks the HTTP verb and body, then passes it to execute(). execute() turns the outcome
 * into a NetworkResponse instead of throwing. Every call runs synchronously on the calling thread,
 * and the same client, with its interceptors and timeouts, serves all of them.
 */
package com.pridalio.comico.th.common.network.client;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public class NetworkClient {
    /**
     * Content type for the string bodies that RequestWithBodyParam callers send.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client;

    public NetworkClient(List<Interceptor> interceptors) {
        client = createOkHttpClient(interceptors);
    }

    /**
     * Interceptors are added in list order, so OkHttp runs them in that order on every request. An
     * empty list gives a client with no interceptors.
     */
    private OkHttpClient createOkHttpClient(List<Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }

        // A connection attempt fails after 15 seconds. A stalled write or read fails after 60
        // seconds, which execute() reports as a failure with code -1.
        OkHttpClient client = builder
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        return client;
    }


    /**
     * Sends a POST with an empty body, for endpoints that take everything through the URL and
     * headers.
     */
    public NetworkResponse post(RequestParam requestParam) {
        Request request = new Request.Builder()
                .url(requestParam.getUrl())
                .headers(buildHeaders(requestParam))
                .post(Util.EMPTY_REQUEST)
                .build();

        return execute(client, request);
    }

    public NetworkResponse post(RequestParam requestParam, RequestBody requestBody) {
        Request request = new Request.Builder()
                .url(requestParam.getUrl())
                .headers(buildHeaders(requestParam))
                .post(requestBody)
                .build();

        return execute(client, request);
    }

    /**
     * Copies the param's header map into OkHttp headers. A null value is sent as an empty string,
     * so the header name still goes out, for example {"token": null} becomes "token: ".
     */
    private Headers buildHeaders(RequestParam requestParam) {
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : requestParam.getHeaders().entrySet()) {
            if (entry.getValue() != null) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            } else {
                headerBuilder.add(entry.getKey(), "");
            }
        }

        return headerBuilder.build();
    }

    public NetworkResponse post(RequestWithBodyParam requestWithBodyParam) {
        // The body string is sent as-is with the JSON media type. Nothing here checks that it is
        // valid JSON.
        RequestBody requestBody = RequestBody.create(JSON, requestWithBodyParam.getBody());
        Request request = new Request.Builder()
                .headers(buildHeaders(requestWithBodyParam))
                .url(requestWithBodyParam.getUrl())
                .post(requestBody)
                .build();

        return execute(client, request);
    }

    public NetworkResponse delete(RequestWithBodyParam requestWithBodyParam) {
        // Same as the JSON post above, but with the DELETE verb carrying the body.
        RequestBody requestBody = RequestBody.create(JSON, requestWithBodyParam.getBody());
        Request request = new Request.Builder()
                .headers(buildHeaders(requestWithBodyParam))
                .url(requestWithBodyParam.getUrl())
                .delete(requestBody)
                .build();

        return execute(client, request);
    }

    public NetworkResponse delete(RequestParam requestParam) {
        Request request = new Request.Builder()
                .headers(buildHeaders(requestParam))
                .url(requestParam.getUrl())
                .delete()
                .build();

        return execute(client, request);
    }

    public NetworkResponse get(RequestParam requestParam) {
        Request request = new Request.Builder()
                .headers(buildHeaders(requestParam))
                .url(requestParam.getUrl())
                .get()
                .build();

        return execute(client, request);
    }

    public NetworkResponse put(RequestParam requestParam) {
        Request request = new Request.Builder()
                .headers(buildHeaders(requestParam))
                .url(requestParam.getUrl())
                .put(Util.EMPTY_REQUEST)
                .build();

        return execute(client, request);
    }

    /**
     * httpCode starts at -1 so that a failure before any response arrives, such as a timeout or
     * unreachable host, reports -1. A 404 reports 404, and a 2xx returns the body text.
     */
    private NetworkResponse execute(OkHttpClient client, Request request) {
        int httpCode = -1;
        try {
            Response response = client.newCall(request).execute();
            httpCode = response.code();
            // Reading the body as a string also consumes and closes it. A failed response has its
            // body ignored and is closed directly.
            if (response.isSuccessful() == true) {
                return NetworkResponse.createSuccess(response.body().string());
            } else {
                response.close();
                return NetworkResponse.createFail(httpCode);
            }
        } catch (Exception e) {
            return NetworkResponse.createFail(httpCode);
        }
    }
}
