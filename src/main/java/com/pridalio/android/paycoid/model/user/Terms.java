/*
 * Gson-mapped agreement payload with the same shape as Provision. The @SerializedName values fix
 * the JSON names serviceProviderCode and nextUrl, and the constructor fills them from
 * PaycoIdConfig and a fixed callback URL.
 */
package com.pridalio.android.paycoid.model.user;

import com.google.gson.annotations.SerializedName;
import com.pridalio.android.paycoid.auth.PaycoIdConfig;

public class Terms {
    @SerializedName("serviceProviderCode")
    private String serviceProviderCode;
    @SerializedName("nextUrl")
    private String nextUrl;

    public Terms() {
        // Captured once per instance when the object is constructed.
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
