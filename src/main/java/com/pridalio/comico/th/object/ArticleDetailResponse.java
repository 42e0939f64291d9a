/*
 * A Gson model for the article detail response, mapping "data" to ArticleDetailData and "header"
 * to HeaderResponse. It does not extend BaseObject, so its header is read through
 * getHeaderResponse. Either getter can return null.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.hashtag.model.HeaderResponse;

public class ArticleDetailResponse {
    public ArticleDetailResponse() {
    }

    @SerializedName("data")
    private ArticleDetailData articleDetailData;
    @SerializedName("header")
    private HeaderResponse headerResponse;

    public HeaderResponse getHeaderResponse() {
        return headerResponse;
    }

    public void setHeaderResponse(HeaderResponse headerResponse) {
        this.headerResponse = headerResponse;
    }

    public ArticleDetailData getArticleDetailData() {
        return articleDetailData;
    }

    public void setArticleDetailData(ArticleDetailData articleDetailData) {
        this.articleDetailData = articleDetailData;
    }


}
