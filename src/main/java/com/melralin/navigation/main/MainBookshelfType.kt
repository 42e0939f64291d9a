package com.melralin.navigation.main

/**
 * Which bookshelf tab (type) to show, and for comics or novels (subType).
 */
data class MainBookshelfType(val type: Type, val subType: SubType) {
    enum class Type {
        FAVORITE,
        HISTORY,
        RENT_BUY,
        DOWNLOAD,
    }

    enum class SubType {
        COMIC,
        NOVEL,
    }
}
