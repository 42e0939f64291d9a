package com.pridalio.comico.th.ui.main.usecase;

/**
 * The failure of a home request that a use case hands to its Single: the server's error code and
 * message.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
