/*
 * Top-level envelope for the recommendation call: BaseObject supplies the shared fields and data
 * carries the title list.
 */
package com.pridalio.comico.th.object.foryou;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.object.BaseObject;

public class ForYouResponse extends BaseObject
{
    @SerializedName("data")
    private ForYouListResponse data;

    /**
     * Returns null when the JSON had no data object, since no default is set.
     */
    public ForYouListResponse getData()
    {
        return data;
    }
}
