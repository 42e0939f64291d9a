/*
 * A Gson model of an article's purchase state: two flags, plus rent-end and purchase times kept as
 * raw strings. The field names differ from the JSON keys (isPurchase for isPurchased, purchaseAt
 * for purchasedAt). Renaming a field only keeps working because of SerializedName. Missing flags
 * read as false.
 */
package com.pridalio.comico.th.object;

import com.google.gson.annotations.SerializedName;

public class ArticlePurchaseInfoData {
    public ArticlePurchaseInfoData() {
    }

    @SerializedName("isPurchased")
    private boolean isPurchase;

    @SerializedName("isRented")
    private boolean isRented;

    @SerializedName("rentEndAt")
    private String rentEndAt;

    @SerializedName("purchasedAt")
    private String purchaseAt;

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }

    public boolean isRented() {
        return isRented;
    }

    public void setRented(boolean rented) {
        isRented = rented;
    }

    public String getRentEndAt() {
        return rentEndAt;
    }

    public void setRentEndAt(String rentEndAt) {
        this.rentEndAt = rentEndAt;
    }

    public String getPurchaseAt() {
        return purchaseAt;
    }

    public void setPurchaseAt(String purchaseAt) {
        this.purchaseAt = purchaseAt;
    }
}
