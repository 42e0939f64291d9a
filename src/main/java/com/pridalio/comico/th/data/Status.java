/*
 * Holds six on/off flags describing a title's state: new, rested (paused or on break), finished,
 * updated, out of contract and short story. The no-argument constructor leaves every flag false,
 * and TitleVO.getStatus creates one that way when a title has none. The other constructor copies
 * all six flags at once from a BaseTitleStatusResponse. After that, each flag can be changed on
 * its own through its setter.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.object.base.BaseTitleStatusResponse;

import java.io.Serializable;

public class Status implements Serializable {
    private boolean isNew;
    private boolean isRested; // 연재중단 or 휴재
    private boolean isFinished; // 완결
    private boolean isUpdated; // 업데이트
    private boolean isOutOfContract;
    private boolean isShortStory;

    public Status() {
    }

    /**
     * Copies each flag by value, so later changes to the response do not reach this object. The
     * argument must not be null.
     */
    public Status(BaseTitleStatusResponse baseListObject) {
        this.isNew = baseListObject.isNew();
        this.isRested = baseListObject.isRested();
        this.isFinished = baseListObject.isFinished();
        this.isUpdated = baseListObject.isUpdated();
        this.isOutOfContract = baseListObject.isOutOfContract();
        this.isShortStory = baseListObject.isShortStory();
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

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setRested(boolean rested) {
        isRested = rested;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }

    public void setOutOfContract(boolean outOfContract) {
        isOutOfContract = outOfContract;
    }

    public boolean isShortStory() {
        return isShortStory;
    }

    public void setShortStory(boolean shrotStory) {
        isShortStory = shrotStory;
    }
}
