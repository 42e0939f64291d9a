/*
 * One banner section holding a type tag read from the _type key, a section title and the list of
 * banner items; the list starts empty so an absent list key still yields an empty list rather than
 * null.
 */
package com.pridalio.comico.th.object.linebanner;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LineBannerDataResponse
{
    @SerializedName("_type")
    private String mType;
    
    @SerializedName("title")
    private String mTitle;
    
    @SerializedName("list")
    private List<LineBannerDataItemResponse> mDataList = new ArrayList<>();
    
    public String getType()
    {
        return mType;
    }
    
    public String getTitle()
    {
        return mTitle;
    }
    
    public List<LineBannerDataItemResponse> getDataList()
    {
        return mDataList;
    }
}
