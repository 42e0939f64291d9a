/*
 * Screens where a popup banner may be shown, each with an index from 0 to 18 and a display string
 * equal to both its identifier and its Gson name.
 */
package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

/**
 * No lookup is provided here; valueOf works for converting a string, because each display string
 * matches its constant identifier.
 */
public enum EnumPopupBannerDisplayType {

    @SerializedName("HOME")
    HOME(0, "HOME"),
    @SerializedName("LEAGUE_CHAPTER")
    LEAGUE_CHAPTER(1,"LEAGUE_CHAPTER"),
    @SerializedName("WEBNOVEL_RANKING")
    WEBNOVEL_RANKING(2,"WEBNOVEL_RANKING"),
    @SerializedName("CHAPTER")
    CHAPTER(3,"CHAPTER"),
    @SerializedName("LEAGUE")
    LEAGUE(4,"LEAGUE"),
    @SerializedName("WEBNOVEL_CHAPTER")
    WEBNOVEL_CHAPTER(5,"WEBNOVEL_CHAPTER"),
    @SerializedName("ECOMIC_TITLE")
    ECOMIC_TITLE(6,"ECOMIC_TITLE"),
    @SerializedName("TITLE")
    TITLE(7,"TITLE"),
    @SerializedName("WEEK")
    WEEK(8,"WEEK"),
    @SerializedName("ECOMIC_RANKING")
    ECOMIC_RANKING(9,"ECOMIC_RANKING"),
    @SerializedName("RANKING")
    RANKING(10,"RANKING"),
    @SerializedName("WEBNOVEL_WEEK")
    WEBNOVEL_WEEK(11,"WEBNOVEL_WEEK"),
    @SerializedName("ECOMIC_CHAPTER")
    ECOMIC_CHAPTER(12,"ECOMIC_CHAPTER"),
    @SerializedName("LEAGUE_TITLE")
    LEAGUE_TITLE(13,"LEAGUE_TITLE"),
    @SerializedName("WEBNOVEL_TITLE")
    WEBNOVEL_TITLE(14,"WEBNOVEL_TITLE"),
    @SerializedName("ECOMIC")
    ECOMIC(15,"ECOMIC"),
    @SerializedName("PROFILE")
    PROFILE(16,"PROFILE"),
    @SerializedName("TOPUP")
    TOPUP(17,"TOPUP"),
    @SerializedName("ALL")
    ALL(18, "ALL");

    EnumPopupBannerDisplayType(int index, String display) {
        this.display = display;
        this.index = index;
    }

    public String getDisplay() {
        return display;
    }

    /**
     * Setters change the single shared constant, so a new display or index is seen by every user
     * of that constant for the whole process.
     */
    public void setDisplay(String display) {
        this.display = display;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    String display;

    /**
     * Indexes are declared in order from 0 to 18, so they equal ordinal() unless setIndex changes
     * them.
     */
    int index;
}
