package com.pridalio.comico.th.data;

/**
 * The "header" of a server answer: whether the call succeeded, its result code and message.
 */
public class HeaderData {
    private boolean isSuccessful;
    private int resultCode;
    private String resultMessage;

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
