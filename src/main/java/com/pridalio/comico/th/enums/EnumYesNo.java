/*
 * Flags that each pair a string code with a boolean; Yes and No map "Y" and "N", and the rest use
 * digit codes whose values are all true.
 */
package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

public enum EnumYesNo {
    @SerializedName("Y")Yes("Y", true), @SerializedName("N")No("N", false),
    FOR_YOU("1", true), BOTTOM_RECOMMENDATION_RECOMMEND_P("2", true),
    BOTTOM_RECOMMENDATION_RELATED_C("3", true),
    HOME_RELATED_1("4", true), HOME_RELATED_2("5", true);

    EnumYesNo(String name, boolean value){
        this.name = name;
        this.value = value;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    String name;

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    boolean  value;

    /**
     * Only ever returns Yes or No, never the digit-coded constants, even though those also hold
     * true.
     */
    public static EnumYesNo getEnumByValue(boolean value){
        return value? Yes: No;
    }
}
