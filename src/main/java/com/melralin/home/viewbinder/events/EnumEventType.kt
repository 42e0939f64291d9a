/*
 * Maps event type strings to numbered constants, and looks them up by comparing each constant's
 * value without regard to case.
 */
package com.melralin.home.viewbinder.events

enum class EnumEventType(var id: Int, var value: String) {
    CHAPTER(1, "CHAPTER"),
    TITLE(2, "TITLE"),
    NOTICE(3, "NOTICE"),
    IMAGE(4, "IMAGE"),
    WEB(5, "WEB"),
    PACKAGE(6, "PACKAGE"),
    PACKAGELIST(7, "PACKAGELIST"),
    DEEPLINK(8, "DEEPLINK"),
    OTHERS(9, "OTHERS");

    companion object {
        fun findTypeByValue(value: String): EnumEventType {
            for (item in values()) {
                if (item.value.equals(value, ignoreCase = true)) {
                    return item
                }
            }
            // Any string that matches no constant, such as "video", falls back to TITLE, not
            // OTHERS.
            return TITLE
        }
    }
}
