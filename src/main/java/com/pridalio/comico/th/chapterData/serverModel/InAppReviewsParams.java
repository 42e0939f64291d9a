/*
 * Holds a day count and a device identifier for in-app review requests. It is a plain bean with
 * getters and setters and is not Parcelable.
 */
package com.pridalio.comico.th.chapterData.serverModel;

public class InAppReviewsParams {
    private int day;
    private String deviceIdentifier;

    /**
     * With no arguments, day starts at 0 and deviceIdentifier at null until the setters are
     * called.
     */
    public InAppReviewsParams() {
    }


    /* getters and setters */
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

}
