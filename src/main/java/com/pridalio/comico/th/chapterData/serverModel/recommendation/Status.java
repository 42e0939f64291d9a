/*
 * Gson model of a title's six state flags, found under the status key of a RelatedTitle.
 * TitleStatusRelatedMapper copies each getter into the matching Lombok setter of TitleStatus.
 * Adding a flag here therefore means adding it there and to TitleStatus's Parcel byte order too.
 */
package com.pridalio.comico.th.chapterData.serverModel.recommendation;

import com.google.gson.annotations.SerializedName;

public class Status {
    @SerializedName("isNew")
    private final boolean isNew;
    @SerializedName("isRested")
    private final boolean isRested;
    @SerializedName("isFinished")
    private final boolean isFinished;
    @SerializedName("isUpdated")
    private final boolean isUpdated;
    @SerializedName("isOutOfContract")
    private final boolean isOutOfContract;
    @SerializedName("isShortStory")
    private final boolean isShortStory;

    /**
     * Gson sets these fields by reflection without calling this constructor, so a flag absent from
     * the JSON stays false.
     */
    public Status(boolean isNew, boolean isRested, boolean isFinished, boolean isUpdated, boolean isOutOfContract, boolean isShortStory) {
        this.isNew = isNew;
        this.isRested = isRested;
        this.isFinished = isFinished;
        this.isUpdated = isUpdated;
        this.isOutOfContract = isOutOfContract;
        this.isShortStory = isShortStory;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isRested() {
        return isRested;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public boolean isOutOfContract() {
        return isOutOfContract;
    }

    public boolean isShortStory() {
        return isShortStory;
    }
}
