/*
 * Gson model of a title's discount block, handed to the discount mapper when a RelatedTitle
 * becomes a TitleDetail.
 */
package com.pridalio.comico.th.chapterData.serverModel.recommendation;

import com.google.gson.annotations.SerializedName;

public class DisCount {
    @SerializedName("percentDiscount")
    private final int percentDiscount;
    @SerializedName("expireDiscount")
    private final Object expireDiscount;
    @SerializedName("upto")
    private final String upto;

    public DisCount(int percentDiscount, Object expireDiscount, String upto) {
        this.percentDiscount = percentDiscount;
        this.expireDiscount = expireDiscount;
        this.upto = upto;
    }

    public int getPercentDiscount() {
        return percentDiscount;
    }

    public Object getExpireDiscount() {
        return expireDiscount;
    }

    public String getUpto() {
        return upto;
    }
}
