/*
 * Builds one shared OkHttp client and a Retrofit-generated ComicoService for the base URL read
 * from the app's string resources. The enum constant reads that URL once when it is constructed.
 * create() fills the static client and service fields, and getApiRequest() calls it lazily on
 * first use. Every request passes the logging interceptor, then an interceptor that adds the token
 * and certification headers, with 15-second connect, read and write timeouts.
 */
package com.pridalio.comico.th.retrofit;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public enum ApiClient {
    instance;

    public static final int TIMEOUT = 15; //seconds
    private String mApiBaseUrl;
    /**
     * Null until create() runs, so getClient() returns null if called first.
     */
    private static OkHttpClient mClient = null;
    private final String ACCESS_TOKEN = "token";
    private final String COMICO_HEADER = "comico";
    private static ComicoService mApiRequest = null;


    ApiClient() {
        mApiBaseUrl = ComicoApplication.getInstance().getString(R.string.url_comico_server);
    }

    public void create() {
        HttpLoggingInterceptor loggingInterceptor = Utils.getLoggingInterceptor();
        mClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request request = original.newBuilder()
                            .addHeader(ACCESS_TOKEN, Utils.getAccessToken())
                            .addHeader(COMICO_HEADER, NetworkManager.getCertificationV2())
                            .build();
                    return chain.proceed(request);
                })
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();


        mApiRequest = new Retrofit.Builder()
                .client(mClient)
                .baseUrl(mApiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ComicoService.class);
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public ComicoService getApiRequest() {
        // Any later call to create() replaces both the client and the service with new instances.
        if (mApiRequest == null)
            create();
        return mApiRequest;
    }

}
