package com.pridalio.comico.th.enums;

/**
 * A title's kind in the reading history; the value is what the local history stores.
 */
public enum EnumTypeTitle {
    WEBCOMIC(1), ECOMIC(2), NOVEL(3), ENOVEL(4), CHALLENGE(5);

    EnumTypeTitle(int value) {
        this.value = value;
    }

    int value;

    public int getValue() {
        return value;
    }

    /**
     * Unknown values give WEBCOMIC.
     */
    public static EnumTypeTitle getEnumByValue(int value) {
        for (EnumTypeTitle e : EnumTypeTitle.values()) {
            if (e.value == value) {
                return e;
            }
        }
        return WEBCOMIC;
    }
}
