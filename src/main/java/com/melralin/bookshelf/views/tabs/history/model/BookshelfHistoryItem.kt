/*
 * Value record for one bookshelf history entry: title id and name, two image URLs, last chapter
 * read, read time, contract flag and item type.
 */
package com.melralin.bookshelf.views.tabs.history.model

import com.melralin.bookshelf.model.BookshelfItemType
import java.util.Date

data class BookshelfHistoryItem(
    val titleId: Int,
    val titleName: String,
    val titleVerticalUrl: String,
    val titleLargeUrl: String,
    val lastReadChapterName: String,
    val readTime: Date,
    val isOutOfContract: Boolean,
    val type: BookshelfItemType
)
