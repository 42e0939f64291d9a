/*
 * Gson-mapped agreement request that carries the configured service provider code and a fixed
 * callback URL. The constructor sets both values, and the setters can overwrite them before
 * serialization.
 */
package com.pridalio.android.paycoid.model.user;

import com.google.gson.annotations.SerializedName;
import com.pridalio.android.paycoid.auth.PaycoIdConfig;

public class Provision {
    @SerializedName("serviceProviderCode")
    private String serviceProviderCode;
    @SerializedName("nextUrl")
    private String nextUrl;

    public Provision() {
        // Read from PaycoIdConfig at construction, so later config changes don't reach objects
        // that already exist.
        serviceProviderCode = PaycoIdConfig.getServiceProviderCode();
        nextUrl = "https://payco/agreement/appCallback";
    }

    public String getServiceProviderCode() {
        return serviceProviderCode;
    }

    public void setServiceProviderCode(String serviceProviderCode) {
        this.serviceProviderCode = serviceProviderCode;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}
