/*
 * Lists event kinds, each with a numeric id and a string value used for lookup.
 */
package com.melralin.coupon.models

enum class EnumEventType(var id: Int, var value: String) {
    CHAPTER(1, "CHAPTER"),
    TITLE(2, "TITLE"),
    NOTICE(3, "NOTICE"),
    IMAGE(4, "IMAGE"),
    WEB(5, "WEB"),
    PACKAGE(6, "PACKAGE"),
    PACKAGELIST(7, "PACKAGELIST"),
    DEEPLINK(8, "DEEPLINK"),
    OTHERS(9, "OTHERS"),
    LOADING(10, "LOADING");

    companion object {
        /**
         * Returns the first constant whose value matches ignoring case, so "web" gives WEB, and
         * unmatched input falls back to TITLE.
         */
        fun findTypeByValue(value: String): EnumEventType {
            for (it in values()) {
                if (it.value.equals(value, true)) {
                    return it
                }
            }
            return TITLE
        }
    }
}
