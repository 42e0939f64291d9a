package com.pridalio.android.paycoid;

/**
 * Error kinds that PaycoIdError carries, each with its code and message.
 */
public enum Errors {
    ERROR_UNKNOWN(-1, "Unknown error"),
    ERROR_NETWORK(-101, "Network error");

    private final int errorCode;
    private final String errorMessage;

    Errors(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
