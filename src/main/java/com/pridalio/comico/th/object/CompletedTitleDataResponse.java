/*
 * A BaseObject response whose "data" key maps to CompletedData; getData returns null when that key
 * was absent.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;

public class CompletedTitleDataResponse extends BaseObject {
    @SerializedName("data")
    private CompletedData mData;

    public CompletedTitleDataResponse() {
    }

    public CompletedData getData() {
        return mData;
    }
}
