/*
 * Stand-in for NHN Cloud Push (com.nhncloud.android.push, not served here): the outcome of a push call, a code (0 is
 * success) and a message.
 */
package com.nhncloud.android.push;

public class PushResult {
    private final int code;
    private final String message;

    PushResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
