/*
 * Immutable record of one downloaded chapter, with its expiry date and read flag.
 */
package com.melralin.domain.entities.bookshelf

import java.util.Date

data class BookshelfChapterDownloadEntity(
    val chapterId: Int,
    val chapterName: String,
    val expiredDate: Date,
    val wasRead: Boolean,
    val thumbnailUrl: String
)
