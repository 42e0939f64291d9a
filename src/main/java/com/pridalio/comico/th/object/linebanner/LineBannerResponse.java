/*
 * Envelope for the line banner call: BaseObject brings the shared fields and data holds the banner
 * section, null when the JSON has no data object.
 */
package com.pridalio.comico.th.object.linebanner;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.object.BaseObject;

public class LineBannerResponse extends BaseObject
{
    @SerializedName("data")
    private LineBannerDataResponse mData;
    
    public LineBannerDataResponse getData()
    {
        return mData;
    }
}
