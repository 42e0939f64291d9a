/*
 * Search payload with three strings, set only by the constructor and exposed through no getters,
 * written under the JSON keys cid, keyword and koost.
 */
package com.pridalio.comico.th.data.model;

import com.google.gson.annotations.SerializedName;

public class CollectingDataSearchVO {

    @SerializedName("cid")
    private String cid; //컨텐츠 번호

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("koost")
    private String koost;

    public CollectingDataSearchVO(String cid, String keyword, String koost){
        this.cid = cid;
        this.keyword = keyword;
        this.koost = koost;
    }

}
