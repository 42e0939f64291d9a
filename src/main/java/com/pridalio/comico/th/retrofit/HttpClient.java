/*
 * Builds OkHttp clients for the app's server and reads server URLs from string resources.
 * getComicoClient makes two interceptors, one adding the token and certification headers to each
 * request and one for logging. It hands them to makeUnsafeOkHttpClient, which sets timeouts and
 * the shared pool, adds the interceptors in list order and adds a Chucker interceptor last. All
 * clients built here share one static pool, so connections are reused between them.
 */
package com.pridalio.comico.th.retrofit;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClient {
    private static final String TAG = "HttpClient";
    private static final String COMICO_HEADER = "comico";
    private static final String ACCESS_TOKEN = "token";
    private static final long TIMEOUT = 15000;
    /**
     * Shared by every client built in makeUnsafeOkHttpClient: at most 5 idle connections are kept,
     * each closed after 1 minute unused.
     */
    private static ConnectionPool GLOBAL_CONNECTION_POOL = new ConnectionPool(5, 1, TimeUnit.MINUTES);

    public static String getBaseUrl() {
        return ComicoApplication.getInstance().getString(R.string.url_comico_server);
    }

    public static String getMaintainceUrl() {
        return ComicoApplication.getInstance().getString(R.string.url_maintenance);
    }
    public static String getDebugUrl() {
        return ComicoApplication.getInstance().getString(R.string.url_debug_check);
    }

    public static OkHttpClient getComicoClient() {
        final List<Interceptor> interceptors = new ArrayList<>();
        // OkHttp runs application interceptors in the order they are added, so logging and Chucker
        // see these headers. Both values are read on each request, so later changes apply without
        // building a new client.
        interceptors.add(chain -> {
            final Request.Builder builder = chain.request().newBuilder();
            builder.addHeader(ACCESS_TOKEN, Utils.getAccessToken());
            builder.addHeader(COMICO_HEADER, NetworkManager.getCertificationV2());
            return chain.proceed(builder.build());
        });
        interceptors.add(Utils.getLoggingInterceptor());

        return makeUnsafeOkHttpClient(interceptors);
    }

    /**
     * On any exception while building, the trace is printed and null is returned, so
     * getComicoClient can return null. A null or empty list adds only Chucker.
     */
    private static OkHttpClient makeUnsafeOkHttpClient(List<Interceptor> interceptors) {
        try {
            final OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
            okHttpClient.readTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
            okHttpClient.writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
            okHttpClient.connectionPool(GLOBAL_CONNECTION_POOL);
            if (interceptors != null && !interceptors.isEmpty()) {
                for (Interceptor interceptor : interceptors) {
                    okHttpClient.addInterceptor(interceptor);
                }
            }
            okHttpClient.addInterceptor(new ChuckerInterceptor(ComicoApplication.getInstance()));
            return okHttpClient.build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

}
