/*
 * Holds the status flags of a title, which Gson reads from the nested "status" object of
 * RestoreTitleVO. Its getters and setters only pass field values through.
 */
package com.pridalio.comico.th.realm.historyrestore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    /**
     * isNew is an Object, so it keeps whatever JSON type arrives, for example a Boolean for true
     * or a Double for 1. The other flags are Boolean and stay null when their key is absent, and
     * unboxing such a null into boolean throws NullPointerException.
     */
    @SerializedName("isNew")
    @Expose
    private Object isNew;
    @SerializedName("isRested")
    @Expose
    private Boolean isRested;
    @SerializedName("isFinished")
    @Expose
    private Boolean isFinished;
    @SerializedName("isUpdated")
    @Expose
    private Boolean isUpdated;
    @SerializedName("isOutOfContract")
    @Expose
    private Boolean isOutOfContract;

    public Object getIsNew() {
        return isNew;
    }

    public void setIsNew(Object isNew) {
        this.isNew = isNew;
    }

    public Boolean getIsRested() {
        return isRested;
    }

    public void setIsRested(Boolean isRested) {
        this.isRested = isRested;
    }

    public Boolean getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(Boolean isFinished) {
        this.isFinished = isFinished;
    }

    public Boolean getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(Boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    public Boolean getIsOutOfContract() {
        return isOutOfContract;
    }

    public void setIsOutOfContract(Boolean isOutOfContract) {
        this.isOutOfContract = isOutOfContract;
    }
}
