package com.pridalio.comico.th.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Enum singleton that hands out the legacy services: ComicoService on the comico server (built by
 * ApiClient) and MaintainanceService on the maintenance host (HttpClient's client, same token and
 * comico headers).
 */
public enum ApiService {
    instance;

    private MaintainanceService maintainanceService;

    public ComicoService getClientService() {
        return ApiClient.instance.getApiRequest();
    }

    /**
     * Built on first use, so the application instance must already exist to resolve the URL.
     */
    public MaintainanceService getMaintainanceService() {
        if (maintainanceService == null) {
            maintainanceService = new Retrofit.Builder()
                    .client(HttpClient.getComicoClient())
                    .baseUrl(HttpClient.getMaintainceUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MaintainanceService.class);
        }
        return maintainanceService;
    }
}
