/*
 * Maps one related-title group: the JSON titleName key fills sessionName, and titleList holds the
 * group's entries.
 */
package com.pridalio.comico.th.object.recommend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedTitleGroup {

    @SerializedName("titleName")
    @Expose
    private String sessionName;
    @SerializedName("titleList")
    @Expose
    private List<TitleList> titleList = null;

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public List<TitleList> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<TitleList> titleList) {
        this.titleList = titleList;
    }

}
