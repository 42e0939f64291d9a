/*
 * Title list kinds, each with a number from 1 to 7 and an underscore-prefixed name, with lookups
 * by either value that fall back to TITLE.
 */
package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumTitleType {

    @SerializedName("_challenge") CHALLENGE(1,"_challenge"),
    @SerializedName("_novel") NOVEL(2,"_novel"),
    @SerializedName("_title")TITLE(3,"_title"),
    @SerializedName("_recommend")RECOMMEND(4,"_recommend"),
     /**
      * These three lack SerializedName, so Gson reads and writes them as ARTICLE, COMMENT and ALL,
      * not as their underscore names.
      */
     ARTICLE(5,"_article"),
     COMMENT(6,"_comment"),
     ALL(7,"_all");

    EnumTitleType(int value, String name){
        this.name = name;
        this.value = value;
    }

    public String getTarget() {
        return name;
    }

    public void setTarget(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    String name;

    int value;

    public static EnumTitleType getEnumByType(int type){
        for(EnumTitleType targetType :EnumTitleType.values()){
            if(type == targetType.value){
                return targetType;
            }
        }
        return TITLE;
    }

    /**
     * Calls equals on the argument, so a null name throws NullPointerException; "_article" gives
     * ARTICLE, and an unknown name gives TITLE.
     */
    public static EnumTitleType getEnumByName(String name){
        for(EnumTitleType targetType :EnumTitleType.values()){
            if(name.equals(targetType.name)){
                return targetType;
            }
        }
        return TITLE;
    }
}
