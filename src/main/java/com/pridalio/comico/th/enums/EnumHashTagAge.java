package com.pridalio.comico.th.enums;

/**
 * Reader ages a hashtag suits; the names are the server's "age" values, in the order of
 * the search screen's age filter (all, student, working).
 */
public enum EnumHashTagAge {
    ALL("all"), SCHOOL("school"), WORKING("working");

    EnumHashTagAge(String name) {
        this.name = name;
    }

    String name;

    public String getName() {
        return name;
    }

    /**
     * Unknown names give ALL.
     */
    public static EnumHashTagAge getEnumByName(String name) {
        for (EnumHashTagAge e : EnumHashTagAge.values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return ALL;
    }
}
