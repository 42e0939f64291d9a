/*
 * Carries the boolean status flags of a title that Gson decodes from the nested "status" JSON
 * object, each with a read-only getter.
 */
package com.pridalio.comico.th.object.base;

import com.google.gson.annotations.SerializedName;

public class BaseTitleStatusResponse {

    @SerializedName("isNew")
    private boolean mIsNew;

    @SerializedName("isRested")
    private boolean mIsRested;

    @SerializedName("isFinished")
    private boolean mIsFinished;

    @SerializedName("isUpdated")
    private boolean mIsUpdated;

    /**
     * Unlike the other fields, this one and isShortStory drop the m prefix. As with every flag
     * here, a missing key leaves it false.
     */
    @SerializedName("isOutOfContract")
    private boolean isOutOfContract;

    @SerializedName("isShortStory")
    private boolean isShortStory;

    public boolean isNew() {
        return mIsNew;
    }

    public boolean isRested() {
        return mIsRested;
    }

    public boolean isFinished() {
        return mIsFinished;
    }

    public boolean isUpdated() {
        return mIsUpdated;
    }

    public boolean isOutOfContract() {
        return isOutOfContract;
    }

    public boolean isShortStory() {
        return isShortStory;
    }
}
