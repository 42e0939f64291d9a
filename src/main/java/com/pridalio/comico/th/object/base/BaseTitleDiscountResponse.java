/*
 * Holds a title's discount as Gson decodes it from JSON, with read-only getters for each value.
 */
package com.pridalio.comico.th.object.base;

import com.google.gson.annotations.SerializedName;

public class BaseTitleDiscountResponse {

    @SerializedName("upto")
    private String mUpto;

    /**
     * Stays 0 when the JSON omits percentDiscount, since Gson leaves a primitive field at its
     * default.
     */
    @SerializedName("percentDiscount")
    private int mDiscountPercent;

    @SerializedName("expireDiscount")
    private String mDiscountExpireDate;

    public int getDiscountPercent() {
        return mDiscountPercent;
    }

    public String getDiscountExpireDate() {
        return mDiscountExpireDate;
    }

    public String getUpto() {
        return mUpto;
    }
}
