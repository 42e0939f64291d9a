/*
 * Mutable pair of a request flag and an int value with plain getters and setters and no logic;
 * they default to false and 0.
 */
package com.pridalio.comico.th.data.util;

public class WeeklyRequestData {
    private boolean isRequest;
    private int requestValue;

    public int getRequestValue() {
        return requestValue;
    }

    public void setRequestValue(int requestValue) {
        this.requestValue = requestValue;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }
}
