/*
 * Lists the banner target kinds. Each carries a numeric code from 1 to 9, always its ordinal plus
 * one, and a target string equal to its Gson SerializedName, so JSON values and getEnumByType
 * lookups share one spelling.
 */
package com.melralin.remote.entities.popup;

import com.google.gson.annotations.SerializedName;

public enum EnumBannerTargetType {
    @SerializedName("TITLE")
    TITLE(1, "TITLE"),
    @SerializedName("CHAPTER")
    CHAPTER(2, "CHAPTER"),
    @SerializedName("IN_APP")
    INAPP(3, "IN_APP"),
    @SerializedName("OTHERS")
    OTHERS(4, "OTHERS"),
    @SerializedName("COMIC_PACKAGE")
    COMICPACKAGE(5, "COMIC_PACKAGE"),
    @SerializedName("NOVEL_PACKAGE")
    NOVELPACKAGE(6, "NOVEL_PACKAGE"),
    @SerializedName("PACKAGELIST")
    PACKAGELIST(7, "PACKAGELIST"),
    @SerializedName("DEEPLINK")
    DEEPLINK(8, "DEEPLINK"),
    @SerializedName("REFERRAL_LINK")
    REFERRAL(9, "REFERRAL_LINK");

    String target;
    int value;

    EnumBannerTargetType(int index, String target) {
        this.target = target;
        this.value = index;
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

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Matches the target string exactly and case-sensitively, not the constant name: "IN_APP"
     * gives INAPP, while "INAPP", null or unknown text all fall through to TITLE.
     */
    public static EnumBannerTargetType getEnumByType(String type) {
        for (EnumBannerTargetType enumObject : values()) {
            if (enumObject.target.equals(type)) {
                return enumObject;
            }
        }
        return TITLE;
    }
}
