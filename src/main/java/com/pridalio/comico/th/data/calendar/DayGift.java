/*
 * Holds one day's reward entry in an attendance calendar, filled from JSON through Gson. Gson
 * reads each field under its own name unless a SerializedName annotation gives another key. The
 * getters soften missing data: the expiry date comes back as an empty string, and the gift list is
 * created on first access. Callers therefore need no null checks for these two.
 */
package com.pridalio.comico.th.data.calendar;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DayGift {
    private int itemno;
    private int day;
    private int amount;
    private int adsBonus;
    private int receivedAmount;

    public int getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(int receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    @SerializedName("expiredate")
    private String expireDate;
    private String thumbnailUrl;
    ArrayList<PassGift> giftItems;

    private int gachaTicket;

    /**
     * No setter is declared, so this value comes only from the JSON field eventcoinitemno.
     */
    private int eventcoinitemno;

    public int getItemno() {
        return itemno;
    }

    public int getEventCoinItemNo() {
        return eventcoinitemno;
    }

    public void setItemno(int itemno) {
        this.itemno = itemno;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getAmount() {
        return amount;
    }

    public int getAdsBonus() {
        return adsBonus;
    }

    public String getExpireDate() {
        return expireDate==null? "" : expireDate;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public ArrayList<PassGift> getGiftItems() {
        // The new list is stored in the field, so items a caller adds to the returned list stay
        // with this object.
        if(giftItems == null)
            giftItems = new ArrayList<>();
        return giftItems;
    }

    public void setGiftItems(ArrayList<PassGift> giftItems) {
        this.giftItems = giftItems;
    }

    public int getGachaTicket() {
        return gachaTicket;
    }

    public void setGachaTicket(int gachaTicket) {
        this.gachaTicket = gachaTicket;
    }

}
