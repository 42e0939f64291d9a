package com.pridalio.comico.th.enums;

/**
 * Which package screen opens; its value travels as the "packageType" extra.
 */
public enum EnumPackageType {
    COMIC(0), NOVEL(1);

    EnumPackageType(int value) {
        this.value = value;
    }

    int value;

    public int isValue() {
        return value;
    }

    /**
     * Unknown values give COMIC.
     */
    public static EnumPackageType getEnumByValue(int value) {
        for (EnumPackageType e : EnumPackageType.values()) {
            if (e.value == value) {
                return e;
            }
        }
        return COMIC;
    }
}
