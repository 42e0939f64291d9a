/*
 * Builds a Retrofit instance for a fixed base URL, using Gson for JSON and RxJava2 call adapters,
 * over a client with logging and Chucker interceptors. Each getRetrofit call builds a new Retrofit
 * and a new client with its own connection pool.
 */
package com.pridalio.comico.th.retrofit;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.utils.Utils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkHandler {

    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl("https://trk.adnext.co/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getUnsafeOkHttpClient())
                .build();
    }

    /**
     * Unlike HttpClient, there are no custom timeouts or shared pool, and a build failure is
     * rethrown as a RuntimeException instead of returning null.
     */
    private static OkHttpClient getUnsafeOkHttpClient() {
        try {
            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
            okHttpClient.addInterceptor(Utils.getLoggingInterceptor());
            okHttpClient.addInterceptor(new ChuckerInterceptor(ComicoApplication.getInstance()));
            return okHttpClient.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
