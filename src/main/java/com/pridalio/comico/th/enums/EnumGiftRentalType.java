/*
 * Gift rental kinds, each pairing a number from 1 to 5 with the code string Gson reads and writes,
 * plus a lookup from the number.
 */
package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

public enum  EnumGiftRentalType {

    @SerializedName("ALL_WEBCOMIC")
    WEBTOON(1,"ALL_WEBCOMIC"),
    @SerializedName("ALL_ECOMIC")
    EBOOK(2,"ALL_ECOMIC"),
    @SerializedName("ALL_NOVEL")
    NOVEL(3,"ALL_NOVEL"),
    @SerializedName("TITLE")
    TITLE(4,"TITLE"),
    @SerializedName("LIST")
    LIST(5,"LIST");

    EnumGiftRentalType(int value, String target){
        this.target = target;
        this.value = value;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reassigning value on a shared constant changes what getEnumByType matches for the whole
     * process.
     */
    public void setValue(int value) {
        this.value = value;
    }

    String target;

    int value;

    /**
     * Matches on value; anything outside 1 to 5 returns WEBTOON, so the caller cannot tell an
     * unknown number from a real 1.
     */
    public static EnumGiftRentalType getEnumByType(int type){
        for(EnumGiftRentalType targetType :EnumGiftRentalType.values()){
            if(type == targetType.value){
                return targetType;
            }
        }
        return WEBTOON;
    }
}
