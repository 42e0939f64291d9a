/*
 * Sealed set of item kinds; only Comic, Novel and Bookshelf carry a subtype, and Bookshelf's may
 * be null.
 */
package com.melralin.navigation.main

sealed class ItemType {
    object Home : ItemType()
    class Comic(val mainComicType: MainComicType) : ItemType()
    class Novel(val mainNovelType: MainNovelType) : ItemType()
    object Search : ItemType()
    object Gift : ItemType()
    object Shortcut : ItemType()
    /**
     * Unlike Comic and Novel, this case is a data class, so equal subtypes compare equal.
     */
    data class Bookshelf(val mainBookshelfType: MainBookshelfType?) : ItemType()
}
