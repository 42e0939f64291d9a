package com.pridalio.comico.th.enums;

/**
 * How the daily gacha is played: the names are the server's "gachaPlayType" values.
 */
public enum EnumGachaPlayType {
    TICKET("TICKET"), ADS("ADS"), BOTH("BOTH");

    EnumGachaPlayType(String name) {
        this.name = name;
    }

    String name;

    public String getName() {
        return name;
    }
}
