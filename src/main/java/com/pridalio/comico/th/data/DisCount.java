/*
 * Copies a title's discount percentage, expiry text and upto value from a
 * BaseTitleDiscountResponse into a serializable object at construction. The setters change only
 * this object's fields, not the response they came from.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.object.base.BaseTitleDiscountResponse;

import java.io.Serializable;

public class DisCount implements Serializable {
    private int percentDiscount;
    private String expireDiscount;
    private String upto;

    public  DisCount(BaseTitleDiscountResponse titleDiscountResponse){
        // The response must be non-null; each of its getters is read once here.
        this.percentDiscount=titleDiscountResponse.getDiscountPercent();
        this.expireDiscount=titleDiscountResponse.getDiscountExpireDate();
        this.upto=titleDiscountResponse.getUpto();
    }

    public int getPercentDiscount() {
        return percentDiscount;
    }

    public void setPercentDiscount(int percentDiscount) {
        this.percentDiscount = percentDiscount;
    }

    public String getExpireDiscount() {
        return expireDiscount;
    }

    public void setExpireDiscount(String expireDiscount) {
        this.expireDiscount = expireDiscount;
    }

    public String getUpto() {
        return upto;
    }

    public void setUpto(String upto) {
        this.upto = upto;
    }
}
