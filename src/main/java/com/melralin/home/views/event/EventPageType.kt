/*
 * Maps a type name to a page layout and the number of items per line, using SQUARE for unknown or
 * null names.
 */
package com.melralin.home.views.event

enum class EventPageType(
    val typeName: String,
    val maxInOneLine: Int
) {
    SQUARE("tpa", 1),
    RECTANGLE("tpb", 2),
    SINGLE_IMAGE("tpc", 1);

    companion object {
        fun getByName(name: String?): EventPageType {
            return values().find { it.typeName == name } ?: SQUARE
        }
    }
}
