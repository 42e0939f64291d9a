/*
 * Holds the result of one HTTP call. It is built only through the two factories, so a success
 * always carries a body string and a failure always carries a null body.
 */
package com.pridalio.comico.th.common.network.client;

public class NetworkResponse {
    private final int httpCode;

    private final boolean isSuccess;

    private final String responseBody;

    private NetworkResponse(int httpCode, boolean isSuccess, String responseBody) {
        this.httpCode = httpCode;
        this.isSuccess = isSuccess;
        this.responseBody = responseBody;
    }

    /**
     * The stored code is always 200, even if the server answered with another 2xx code.
     */
    public static NetworkResponse createSuccess(String responseBody) {
        return new NetworkResponse(200, true, responseBody);
    }

    public static NetworkResponse createFail(int httpCode) {
        return new NetworkResponse(httpCode, false, null);
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public int getHttpCode() {
        return httpCode;
    }
}
