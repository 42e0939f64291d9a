/*
 * Response listing titles with their status, read from the JSON keys data, id and status.
 * Data.equals treats two entries as equal whenever their titleId matches, whatever their status.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.object.base.BaseTitleStatusResponse;

import java.util.List;

public class HistoryRespone  extends BaseObject{

    @SerializedName("data")
    private List<Data> data;

    /**
     * Returns the field as it is, so the result is null when the response carried no data.
     */
    public List<Data> getData() {
        return data;
    }

    public class Data {
        @SerializedName("id")
        private long titleId;



        public void setTitleId(long titleId) {
            this.titleId = titleId;
        }

        @SerializedName("status")
        private BaseTitleStatusResponse status;

        public long getTitleId() {
            return titleId;
        }

        public BaseTitleStatusResponse getStatus() {
            return status;
        }

        @Override
        public boolean equals(Object object) {
            boolean isSame = false;
            if (object instanceof Data) {
                isSame = ((Data) object).titleId == this.titleId;
            }
            return isSame;
        }
    }
}
