/*
 * Stand-in for NHN Cloud IAP (com.nhncloud.android.iap, not served here): the outcome of a store call, a code (0 is
 * success; the others as the app's IAPProductFragment reads them) and a message.
 */
package com.nhncloud.android.iap;

public class IapResult {
    static final int SUCCESS = 0;
    static final int USER_CANCELED = 1;
    static final int BILLING_UNAVAILABLE = 3;
    static final int PRODUCT_UNAVAILABLE = 4;

    private final int code;
    private final String message;

    IapResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** What went wrong, as an exception; null on success. */
    public Throwable getCause() {
        return isSuccess() ? null : new IllegalStateException(message + " (" + code + ")");
    }

    @Override
    public String toString() {
        return "IapResult{code=" + code + ", message=" + message + "}";
    }
}
