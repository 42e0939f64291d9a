/*
 * Builds a BookshelfHistoryItem from a locally stored history entity, copying its fields one to
 * one and wrapping its readTime in a Date.
 */
package com.melralin.bookshelf.views.tabs.history.mapper

import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.history.model.BookshelfHistoryItem
import com.melralin.navigation.main.bookshelf.BookshelfLocalHistoryEntity
import java.util.Date

class BookshelfHistoryItemFromLocalMapper {
    /**
     * The type is not read from the entity: the caller chooses it, and it later decides
     * isEComicNovel on the row model.
     */
    fun map(
        input: BookshelfLocalHistoryEntity,
        type: BookshelfItemType
    ): BookshelfHistoryItem {
        return input.run {
            BookshelfHistoryItem(
                titleId = this.titleId,
                titleName = this.titleName,
                titleVerticalUrl = this.titleVerticalUrl,
                titleLargeUrl = this.titleLargeUrl,
                lastReadChapterName = this.lastReadChapterName,
                readTime = Date(this.readTime),
                isOutOfContract = this.isOutOfContract,
                type = type
            )
        }
    }
}
