/*
 * Maps the JSON key purchaseInfo to an ArticlePurchaseInfoData through Gson; the getter returns
 * null when the key was absent.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;

public class ArticleDetailData {

    public ArticleDetailData() {
    }

    @SerializedName("purchaseInfo")
    private ArticlePurchaseInfoData articlePurchaseInfoData;

    public ArticlePurchaseInfoData getArticlePurchaseInfoData() {
        return articlePurchaseInfoData;
    }

    public void setArticlePurchaseInfoData(ArticlePurchaseInfoData articlePurchaseInfoData) {
        this.articlePurchaseInfoData = articlePurchaseInfoData;
    }
}
