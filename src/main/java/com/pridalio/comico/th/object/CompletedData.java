/*
 * A Gson model for a completed-titles section: its "_type", title, list of TitleVO, a free-filter
 * flag and its label. The list initializer gives an empty list when the JSON has no "list" key.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.data.TitleVO;

import java.util.ArrayList;
import java.util.List;

public class CompletedData {
    @SerializedName("_type")
    private String mType;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("list")
    private List<TitleVO> mItemList = new ArrayList<>();
    @SerializedName("isFilterFree")
    private boolean isFilterFree;
    @SerializedName("filterFreeName")
    private String filterFreeName;

    public CompletedData() {
    }

    public String getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<TitleVO> getItemList() {
        return mItemList;
    }

    public boolean isFilterFree() {
        return isFilterFree;
    }

    public String getFilterFreeName() {
        return filterFreeName;
    }
}
