/*
 * Carries an error code and message copied from an Errors constant, plus an optional display
 * message meant for the user; toString joins all three for logs.
 */
package com.pridalio.android.paycoid;

/**
 * The error that login, logout and API failures hand to their listeners.
 */
public class PaycoIdError {

    private int errorCode;
    private String errorMessage;
    private String displayMessage;

    /**
     * With no kind given, the error is ERROR_UNKNOWN, code -1 and "Unknown error".
     */
    public PaycoIdError() {
        this(Errors.ERROR_UNKNOWN);
    }

    public PaycoIdError(Errors error) {
        this.errorCode = error.getErrorCode();
        this.errorMessage = error.getErrorMessage();
    }

    /**
     * Chains to the no-argument constructor, so code and message stay ERROR_UNKNOWN's and only the
     * display text differs.
     */
    public PaycoIdError(String displayMessage) {
        this();
        this.displayMessage = displayMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    @Override
    public String toString() {
        // For example, a network error with no display text prints "PaycoIdError[-101|Network
        // error|null]".
        return "PaycoIdError[" + errorCode + "|" + errorMessage + "|" + displayMessage + "]";
    }
}
