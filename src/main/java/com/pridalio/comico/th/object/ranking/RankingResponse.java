/*
 * Envelope for the ranking call: BaseObject supplies the shared fields and data holds the ranking
 * section, null when the JSON has no data object.
 */
package com.pridalio.comico.th.object.ranking;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.object.BaseObject;

public class RankingResponse extends BaseObject
{
    @SerializedName("data")
    private RankingDataResponse mData;
    
    public RankingDataResponse getData()
    {
        return mData;
    }
}
