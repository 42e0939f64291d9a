/*
 * Reader view modes, each with a one-letter code that Gson uses and an int type, plus a lookup by
 * type.
 */
package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

public enum  EnumViewType {
    @SerializedName("S")
    SCROLL("S", 0),
    @SerializedName("L")
    LEFT("L",1),
    @SerializedName("R")
    RIGTH("R",2);

    EnumViewType(String type, int value){
        this.shortName = type;
        this.type = value;
    }

    public String getShortName() {
        return shortName;
    }

    public int getType() {
        return type;
    }

    String shortName;

    int type;

    /**
     * Types are 0, 1 and 2; any other value returns SCROLL, the same result as 0.
     */
    public static  EnumViewType getEnumByType(int type){
        for(EnumViewType viewType : EnumViewType.values()){
            if(viewType.getType() == type){
                return viewType;
            }
        }
        return SCROLL;
    }

}
