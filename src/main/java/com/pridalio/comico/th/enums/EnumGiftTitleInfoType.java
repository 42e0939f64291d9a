package com.pridalio.comico.th.enums;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of free pass a title or chapter offers; JSON carries the target strings.
 */
public enum EnumGiftTitleInfoType {
    @SerializedName("FREE") FREE("FREE"),
    @SerializedName("FREE_CHARGE") FREE_CHARGE("FREE_CHARGE"),
    @SerializedName("RENTAL_TICKET") RENTAL_TICKET("RENTAL_TICKET");

    EnumGiftTitleInfoType(String target) {
        this.target = target;
    }

    String target;

    public String getTarget() {
        return target;
    }
}
