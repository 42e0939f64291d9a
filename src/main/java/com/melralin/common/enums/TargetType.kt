/*
 * Maps a target type name to its entry by exact, case-sensitive comparison with typeName, falling
 * back to WEBCOMIC for any name that does not match.
 */
package com.melralin.common.enums

enum class TargetType(var typeCode: Int, var typeName: String) {
    WEBCOMIC(1, "WEBCOMIC"),
    ECOMIC(2, "ECOMIC"),
    WEBNOVEL(3, "WEBNOVEL"),
    ENOVEL(4, "ENOVEL"),
    WEBVIEW(5, "WEBVIEW"),
    CONTENTSLIST(6, "CONTENTSLIST"),
    COMICPACKAGE(7, "COMIC_PACKAGE"),
    NOVELPACKAGE(8, "NOVEL_PACKAGE"),
    PACKAGELIST(9, "PACKAGELIST"),
    OTHERS(10, "OTHERS"),
    DEEPLINK(11, "DEEPLINK"),
    TITLE(12, "TITLE"),
    CHAPTER(13, "CHAPTER"),
    INAPP(14, "IN_APP");

    companion object {
        /**
         * A known name comes back unchanged, so this only turns unknown names into "WEBCOMIC".
         * Matching uses typeName, not the entry name: "COMIC_PACKAGE" matches, but "COMICPACKAGE"
         * falls back to "WEBCOMIC".
         */
        fun findTargetTypeName(name: String): String {
            values().forEach {
                if (it.typeName == name) {
                    return it.typeName
                }
            }
            return WEBCOMIC.typeName
        }

        fun findTargetType(name: String): TargetType {
            values().forEach {
                if (it.typeName == name) {
                    return it
                }
            }
            return WEBCOMIC
        }
    }
}
