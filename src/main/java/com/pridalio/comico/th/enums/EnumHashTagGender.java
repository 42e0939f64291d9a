package com.pridalio.comico.th.enums;

/**
 * Reader genders a hashtag suits; the names are the server's "gender" values, in the order of
 * the search screen's filter (all, male, female).
 */
public enum EnumHashTagGender {
    ALL("all"), MALE("male"), FEMALE("female");

    EnumHashTagGender(String name) {
        this.name = name;
    }

    String name;

    public String getName() {
        return name;
    }

    /**
     * Unknown names give ALL.
     */
    public static EnumHashTagGender getEnumByName(String name) {
        for (EnumHashTagGender e : EnumHashTagGender.values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return ALL;
    }
}
