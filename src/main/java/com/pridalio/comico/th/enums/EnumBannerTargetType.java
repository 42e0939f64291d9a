/*
 * Banner target kinds, each pairing a numeric value with the code string Gson uses, plus a lookup
 * from that code back to its constant.
 */
package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumBannerTargetType {
    @SerializedName("TITLE")
    TITLE(1,"TITLE"),
    @SerializedName("CHAPTER")
    CHAPTER(2,"CHAPTER"),
    @SerializedName("IN_APP")
    INAPP(3,"IN_APP"),
    @SerializedName("OTHERS")
    OTHERS(4,"OTHERS"),
    @SerializedName("COMIC_PACKAGE")
    COMICPACKAGE(5,"COMIC_PACKAGE"),
    @SerializedName("NOVEL_PACKAGE")
    NOVELPACKAGE(6,"NOVEL_PACKAGE"),
    @SerializedName("PACKAGELIST")
    PACKAGELIST(7,"PACKAGELIST"),
    @SerializedName("DEEPLINK")
    DEEPLINK(8,"DEEPLINK"),
    @SerializedName("REFERRAL_LINK")
    REFERRAL(9,"REFERRAL_LINK");

    EnumBannerTargetType(int value, String target){
        this.target = target;
        this.value = value;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Changing target on a constant affects every holder of that constant for the whole process,
     * and changes what getEnumByType matches.
     */
    public void setTarget(String target) {
        this.target = target;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    String target;

    int value;

    /**
     * Compares against the target field, not name(), so "IN_APP" returns INAPP; any unmatched or
     * null code falls back to TITLE.
     */
    public static EnumBannerTargetType getEnumByType(String type){
        for(EnumBannerTargetType targetType :EnumBannerTargetType.values()){
            if(targetType.target.equals(type)){
                return targetType;
            }
        }
        return TITLE;
    }
}
