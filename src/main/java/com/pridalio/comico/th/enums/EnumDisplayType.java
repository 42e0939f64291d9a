/*
 * Display kinds for content items, each with a numeric value and the code string Gson uses, plus a
 * lookup from the number.
 */
package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumDisplayType {
    @SerializedName("CHAPTER")
    CHAPTER(1, "CHAPTER"),
    @SerializedName("TITLE")
    TITLE(2,"TITLE"),
    @SerializedName("NOTICE")
    NOTICE(3, "NOTICE"),
    @SerializedName("IMAGE")
    IMAGE(4, "IMAGE"),
    @SerializedName("WEB")
    WEB(5, "WEB"),
    @SerializedName("PACKAGE")
    PACKAGE(6,"PACKAGE"),
    @SerializedName("PACKAGELIST")
    PACKAGELIST(7,"PACKAGELIST"),
    @SerializedName("DEEPLINK")
    DEEPLINK(8,"DEEPLINK"),
    @SerializedName("OTHERS")
    OTHERS(9,"OTHERS");

    EnumDisplayType(int value, String target){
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
     * Reassigning value on the single shared constant changes what getEnumByType matches
     * everywhere in the process.
     */
    public void setValue(int value) {
        this.value = value;
    }

    String target;

    int value;

    /**
     * Values run 1 to 9; any other number, such as 0 or 10, falls back to TITLE, whose value is 2.
     */
    public static EnumDisplayType getEnumByType(int type){
        for(EnumDisplayType targetType :EnumDisplayType.values()){
            if(type == targetType.value){
                return targetType;
            }
        }
        return TITLE;
    }
}
