/*
 * Content target kinds, each with a number from 1 to 13 and the code string Gson uses, plus a
 * lookup from the number.
 */
package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

public enum  EnumTargetType {

    @SerializedName("WEBCOMIC")
    WEBCOMIC(1,"WEBCOMIC"),
    @SerializedName("ECOMIC")
    ECOMIC(2,"ECOMIC"),
    @SerializedName("WEBNOVEL")
    WEBNOVEL(3,"WEBNOVEL"),
    @SerializedName("NOVEL")
    NOVEL(4,"NOVEL"),
    @SerializedName("COMICLEAGUE")
    COMICLEAGUE(5,"COMICLEAGUE"),
    @SerializedName("WEBVIEW")
    WEBVIEW(6,"WEBVIEW"),
    @SerializedName("CONTENTSLIST")
    CONTENTSLIST(7,"CONTENTSLIST"),
    /**
     * The target strings COMIC_PACKAGE and NOVEL_PACKAGE carry underscores that the constant
     * identifiers lack, so name() and getTarget() differ for these two.
     */
    @SerializedName("COMIC_PACKAGE")
    COMICPACKAGE(8,"COMIC_PACKAGE"),
    @SerializedName("NOVEL_PACKAGE")
    NOVELPACKAGE(9,"NOVEL_PACKAGE"),
    @SerializedName("PACKAGELIST")
    PACKAGELIST(10,"PACKAGELIST"),
    @SerializedName("OTHERS")
    OTHERS(11,"OTHERS"),
    @SerializedName("DEEPLINK")
    DEEPLINK(12,"DEEPLINK"),
    @SerializedName("ENOVEL")
    ENOVEL(13,"ENOVEL");

    EnumTargetType(int value, String target){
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
     * Reassigning value on a shared constant changes getEnumByType results for the whole process.
     */
    public void setValue(int value) {
        this.value = value;
    }

    String target;

    int value;

    /**
     * Scans in declaration order; numbers outside 1 to 13, such as 0, fall back to WEBCOMIC, the
     * same result as a real 1.
     */
    public static EnumTargetType getEnumByType(int type){
        for(EnumTargetType targetType :EnumTargetType.values()){
            if(type == targetType.value){
                return targetType;
            }
        }
        return WEBCOMIC;
    }
}
