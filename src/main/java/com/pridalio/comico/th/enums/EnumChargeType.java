package com.pridalio.comico.th.enums;

/**
 * How a title is sold: JSON "chargeType" carries the names ("FREE", "CHARGE", "TICKET").
 */
public enum EnumChargeType {
    EMPTY(0, "EMPTY"), FREE(1, "FREE"), CHARGE(2, "CHARGE"), TICKET(3, "TICKET");

    EnumChargeType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    int value;

    String name;

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Null or unknown names give EMPTY.
     */
    public static EnumChargeType findTypeByName(String name) {
        for (EnumChargeType e : EnumChargeType.values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return EMPTY;
    }
}
