/*
 * Holds a month's bonus reward as read from JSON, with every field bound to an explicit key by
 * SerializedName. Most keys equal the field names, but itemNo is read from "itemno" and
 * gachaTicket from "gachaticket". Besides amounts and item numbers, it carries an event coin type,
 * a duration, an expiry string, and image locations for a thumbnail and a popup. Unlike DayGift,
 * it applies no defaults, so absent strings and lists stay null.
 */
package com.pridalio.comico.th.data.calendar;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpecialBonusData {

    @SerializedName("itemno")
    private int itemNo;                 //아이템 넘버
    @SerializedName("day")
    private int day;                    //출석 일
    @SerializedName("amount")
    private int amount;
    @SerializedName("eventcoinitemno")
    private int eventcoinitemno;        //이벤트 coin
    @SerializedName("eventcointype")
    private String eventcointype;       //이벤트 코인 타입

    /**
     * This is a boxed Long, so it is null when the JSON has no duration. Unboxing the getter's
     * result into a long would then throw a NullPointerException.
     */
    @SerializedName("duration")
    private Long duration;
    /**
     * This stays null when absent, whereas DayGift.getExpireDate returns "" instead.
     */
    @SerializedName("expiredate")
    private String expiredate;

    @SerializedName("gachaticket")
    private int gachaTicket;
    @SerializedName("adsBonus")
    private int adsBonus;
    /**
     * Only getters are declared for this field and adsBonus, so their values come from the JSON
     * alone.
     */
    @SerializedName("receivedAmount")
    private  int receivedAmount;
    public int getReceivedAmount() {
        return receivedAmount;
    }

    public int getAdsBonus() {
        return adsBonus;
    }
    @SerializedName("thumbnailUrl")       //image 경로
    private String thumbnailUrl;
    @SerializedName("popupTitleUrl")
    private String popupTitleUrl;
    @SerializedName("popupItemUrl")
    private String popupItemUrl;

    @SerializedName("giftItems")
    private ArrayList<PassGift> giftItems;

    public int getItemNo() {
        return itemNo;
    }

    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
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

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getEventcoinitemno() {
        return eventcoinitemno;
    }

    public void setEventcoinitemno(int eventcoinitemno) {
        this.eventcoinitemno = eventcoinitemno;
    }

    public String getEventcointype() {
        return eventcointype;
    }

    public void setEventcointype(String eventcointype) {
        this.eventcointype = eventcointype;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public int getGachaTicket() {
        return gachaTicket;
    }

    public void setGachaTicket(int gachaTicket) {
        this.gachaTicket = gachaTicket;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getPopupTitleUrl() {
        return popupTitleUrl;
    }

    public void setPopupTitleUrl(String popupTitleUrl) {
        this.popupTitleUrl = popupTitleUrl;
    }

    public String getPopupItemUrl() {
        return popupItemUrl;
    }

    public void setPopupItemUrl(String popupItemUrl) {
        this.popupItemUrl = popupItemUrl;
    }

    /**
     * This may return null, because no empty list is created here; check the result before
     * iterating.
     */
    public ArrayList<PassGift> getGiftItems() {
        return giftItems;
    }

    public void setGiftItems(ArrayList<PassGift> giftItems) {
        this.giftItems = giftItems;
    }
}
