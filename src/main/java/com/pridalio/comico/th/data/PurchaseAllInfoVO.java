/*
 * Holds the settings for buying or renting a title's chapters all at once: on/off flags, chapter
 * counts, coin prices, a payback percentage and a minimum rent time. It is a plain bean with a
 * getter and setter for each field and no other logic, so nothing checks that values are
 * consistent. Every field starts at false or 0 until set, because the class declares no
 * constructor or initial values.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can go through Java serialization along with whatever
 * state BaseVO carries.
 */
public class PurchaseAllInfoVO extends BaseVO implements Serializable {

    private boolean enable;
    private int chapterCount;
    private int purchaseCoin;
    private int rentCoin;
    /**
     * Stored as a bare int; no setter limits it to 0..100 or rejects negatives, so any range check
     * is up to the caller.
     */
    private int paybackPercent;
    private int remainChapter;
    /**
     * Read back exactly as set; the class does no unit conversion.
     */
    private int minRentHour;
    /**
     * The three purchase-all flags are independent booleans, and nothing stops several from being
     * true at the same time.
     */
    private boolean alreadyPurchaseAll;
    private boolean purchaseAll;
    private boolean rentAll;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public int getPurchaseCoin() {
        return purchaseCoin;
    }

    public void setPurchaseCoin(int purchaseCoin) {
        this.purchaseCoin = purchaseCoin;
    }

    public int getRentCoin() {
        return rentCoin;
    }

    public void setRentCoin(int rentCoin) {
        this.rentCoin = rentCoin;
    }

    public int getPaybackPercent() {
        return paybackPercent;
    }

    public void setPaybackPercent(int paybackPercent) {
        this.paybackPercent = paybackPercent;
    }

    public int getRemainChapter() {
        return remainChapter;
    }

    public void setRemainChapter(int remainChapter) {
        this.remainChapter = remainChapter;
    }

    public int getMinRentHour() {
        return minRentHour;
    }

    public void setMinRentHour(int minRentHour) {
        this.minRentHour = minRentHour;
    }

    public boolean isAlreadyPurchaseAll() {
        return alreadyPurchaseAll;
    }

    public void setAlreadyPurchaseAll(boolean alreadyPurchaseAll) {
        this.alreadyPurchaseAll = alreadyPurchaseAll;
    }

    public boolean isPurchaseAll() {
        return purchaseAll;
    }

    public void setPurchaseAll(boolean purchaseAll) {
        this.purchaseAll = purchaseAll;
    }

    public boolean isRentAll() {
        return rentAll;
    }

    public void setRentAll(boolean rentAll) {
        this.rentAll = rentAll;
    }
}
