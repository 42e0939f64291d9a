/*
 * Lists the four content kinds, each with a lookup key, numeric id and Thai label.
 */
package com.melralin.domain.enums

enum class EnumContentType(var value: String, var id: Int, var thaiText: String) {
    WEBCOMIC("webComic", 0, "เว็บคอมมิค"),
    ECOMIC("eComic", 1, "อีคอมมิค"),
    WEBNOVEL("webNovel", 2, "เว็บโนเวล"),
    ENOVEL("eNovel", 3, "อีโนเวล");

    companion object {
        /**
         * Matches value ignoring case ("ENOVEL" gives ENOVEL); unmatched input falls back to
         * WEBCOMIC.
         */
        fun findTypeByValue(value: String): EnumContentType {
            EnumContentType.values().forEach {
                if (it.value.equals(value, true))
                    return it
            }
            return WEBCOMIC
        }
    }
}
