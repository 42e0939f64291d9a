/*
 * Content level kinds, each with an integer id, a tag code that Gson uses for the first five, and
 * an optional name, plus four lookups that fall back to WEBTOON.
 */
package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum EnumLevelType implements Serializable {
    @SerializedName("TLEV01")WEBTOON(0, "TLEV01", "webtoon_comic"),
    @SerializedName("TLEV04")VOLUME(1,"TLEV04", "webtoon_ebook"),
    @SerializedName("TLEV03")BEST_CHALLENGE(2,"TLEV03", "best challenge"),
    @SerializedName("TLEV05")NOVEL(3, "TLEV05", "wtnovel_comic"),
    @SerializedName("TLEV02")CHALLENGE(4, "TLEV02", "challenge"),
    /**
     * Built with the two-argument constructor, so its name stays null; with no SerializedName,
     * Gson uses the identifier ADBRIX_NATIVE_DA.
     */
    ADBRIX_NATIVE_DA(1000, "");


    EnumLevelType(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    int id;

    String tag;
    String name;

    EnumLevelType(int id, String tag, String name) {
        this(id, tag);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static EnumLevelType getEnumByType(int type) {
        for (EnumLevelType e : EnumLevelType.values()) {
            if (e.id == type) {
                return e;
            }
        }
        return WEBTOON;
    }

    /**
     * The == test lets a null argument match, and WEBTOON's name is not null, so
     * getEnumByName(null) returns ADBRIX_NATIVE_DA, while an unknown name returns WEBTOON.
     */
    public static EnumLevelType getEnumByName(String type){
        for(EnumLevelType e :  EnumLevelType.values()){
            if(e.name == type || (e.name != null && e.name.equals(type))){
                return e;
            }
        }
        return WEBTOON;
    }

    /**
     * A null tag never matches, since equals(null) is false, so it returns WEBTOON like any
     * unknown tag.
     */
    public static EnumLevelType getEnumByTag(String tag){
        for(EnumLevelType e :  EnumLevelType.values()){
            if(e.tag.equals( tag)){
                return e;
            }
        }
        return WEBTOON;
    }

    /**
     * Uses the same id match as getEnumByType; for example, 1 gives VOLUME and 5 gives WEBTOON.
     */
    public static EnumLevelType getEnumById(int id){
        for(EnumLevelType e :  EnumLevelType.values()){
            if(e.id == id){
                return e;
            }
        }
        return WEBTOON;
    }
}
