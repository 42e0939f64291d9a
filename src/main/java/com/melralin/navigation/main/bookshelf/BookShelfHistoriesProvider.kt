/*
 * Contract that takes bookshelf history entries plus an integer type value and returns a merged
 * history list.
 */
package com.melralin.navigation.main.bookshelf

interface BookShelfHistoriesProvider {
    fun mergeWithLocalHistories(
        bookshelfLocalHistories: List<BookshelfLocalHistoryEntity>,
        typeTitleValue: Int
    ): List<BookshelfLocalHistoryEntity>
}
