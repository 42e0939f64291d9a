/*
 * Builds a BookshelfHistoryItem from a domain history entity, passing fields the entity may lack
 * through default helpers.
 */
package com.melralin.bookshelf.views.tabs.history.mapper

import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.tabs.history.model.BookshelfHistoryItem
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultToday
import com.melralin.domain.entities.bookshelf.BookshelfHistoryEntity

class BookshelfHistoryItemMapper {

    /**
     * Both thumbnail URLs go through defaultEmpty even when thumbnailUrlEntity itself is null, and
     * readTime goes through defaultToday, which supplies the value the row's elapsed-time label is
     * computed from; type comes from the caller.
     */
    fun map(input: BookshelfHistoryEntity, type: BookshelfItemType): BookshelfHistoryItem {
        return input.run {
            BookshelfHistoryItem(
                titleId = this.titleId,
                titleName = this.titleName,
                titleVerticalUrl = this.thumbnailUrlEntity?.titleVerticalUrl.defaultEmpty(),
                titleLargeUrl = this.thumbnailUrlEntity?.titleLargeUrl.defaultEmpty(),
                lastReadChapterName = this.lastReadChapterName,
                readTime = this.readTime.defaultToday(),
                isOutOfContract = this.isOutOfContract,
                type = type
            )
        }
    }
}
