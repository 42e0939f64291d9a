package com.pridalio.android.paycoid.external.androidquery.callback;

/**
 * Outcome of one ajax request: the HTTP status code, or NETWORK_ERROR when no response came.
 */
public class AjaxStatus {

    public static final int NETWORK_ERROR = -101;

    private int code = 200;
    private String message = "OK";

    public AjaxStatus code(int code) {
        this.code = code;
        return this;
    }

    public AjaxStatus message(String message) {
        this.message = message;
        return this;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
