/*
 * Immutable record of one bookshelf history entry: the title's ID and name, four image URLs, the
 * last read chapter, the read time and an out-of-contract flag.
 */
package com.melralin.navigation.main.bookshelf

data class BookshelfLocalHistoryEntity (
    val titleId: Int,
    val titleName: String,
    val titleLargeUrl: String,
    val titleVerticalUrl: String,
    val titleHorizontalUrl: String,
    val titleSquareUrl: String,
    val lastReadChapterName: String,
    val readTime: Long,
    val isOutOfContract: Boolean,
)
