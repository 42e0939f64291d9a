/*
 * Records whether a chapter of a title is rented, purchased or expired, along with strings for the
 * rental end and purchase time. The constructor sets the ids and the rented and purchased flags.
 * The other fields keep their defaults (false or null) until a setter assigns them.
 */
package com.pridalio.comico.th.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PurchaseInfo implements Serializable {
    int titleId, chapterId;
    boolean isRented, isPurchased, isExpired;
    String rentEndAt, purchasedAt;

    boolean alreadyPurchased;
    /**
     * Because this formatter is transient, Java serialization leaves it out of the stored form.
     */
    transient SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    public PurchaseInfo(int titleId, int chapterId, boolean isRented, boolean isPurchased) {
        this.titleId = titleId;
        this.chapterId = chapterId;
        this.isRented = isRented;
        this.isPurchased = isPurchased;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public boolean isRented() {
        return isRented;
    }

    public void setRented(boolean rented) {
        isRented = rented;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }

    public String getRentEndAt() {
        return rentEndAt;
    }

    public void setRentEndAt(String rentEndAt) {
        this.rentEndAt = rentEndAt;
    }

    public String getPurchasedAt() {
        // Empty values, null and the literal text "null" skip formatting and are returned as they
        // are.
        if (!TextUtils.isEmpty(purchasedAt)&&!(purchasedAt.equalsIgnoreCase("null"))) {
            // The formatted result is written back to the field, so this getter changes the
            // object's state.
            purchasedAt = sdf.format(purchasedAt);
        }
        return purchasedAt;
    }

    public boolean isAlreadyPurchased() {
        return alreadyPurchased;
    }

    public void setAlreadyPurchased(boolean alreadyPurchased) {
        this.alreadyPurchased = alreadyPurchased;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public boolean isExpired() {
        return isExpired;
    }
}
