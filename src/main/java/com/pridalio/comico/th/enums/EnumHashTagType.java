package com.pridalio.comico.th.enums;

/**
 * The "_type" of a hashtag entry.
 */
public enum EnumHashTagType {
    HASHTAG("hashtag");

    EnumHashTagType(String name) {
        this.name = name;
    }

    String name;

    /**
     * Unknown names give HASHTAG.
     */
    public static EnumHashTagType getEnumByName(String name) {
        for (EnumHashTagType e : EnumHashTagType.values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return HASHTAG;
    }
}
