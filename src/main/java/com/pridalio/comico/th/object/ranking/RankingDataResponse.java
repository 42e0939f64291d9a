/*
 * A ranking section from the JSON: a type tag from _type, a title, and the ranked entries, which
 * start as an empty list. getTitleVoList converts every entry through toTitleVO in list order.
 */
package com.pridalio.comico.th.object.ranking;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.data.TitleVO;

import java.util.ArrayList;
import java.util.List;

public class RankingDataResponse
{
    @SerializedName("_type")
    private String mType;
    
    @SerializedName("title")
    private String mTitle;
    
    @SerializedName("list")
    private List<RankingDataItemResponse> mDataList = new ArrayList<>();
    
    public String getType()
    {
        return mType;
    }
    
    public String getTitle()
    {
        return mTitle;
    }
    
    public List<RankingDataItemResponse> getDataList()
    {
        return mDataList;
    }

    /**
     * Returns a new list on each call; an exception from any one entry, such as a non-numeric
     * trend, stops the whole conversion.
     */
    public List<TitleVO> getTitleVoList() {
        List<TitleVO> list = new ArrayList<>();
        for (RankingDataItemResponse response : this.mDataList) {
            list.add(response.toTitleVO());
        }

        return list;
    }
}
