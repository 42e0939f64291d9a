package com.pridalio.comico.th.enums;

/**
 * The ad network of a rewarded video, as the gacha reward call names it.
 */
public enum EnumVideoRewardType {
    ADMOB("ADMOB");

    EnumVideoRewardType(String name) {
        this.name = name;
    }

    String name;

    public String getName() {
        return name;
    }
}
