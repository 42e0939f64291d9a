/*
 * Immutable value type for one entry of a reading history list.
 */
package com.melralin.domain.entities.bookshelf

import com.melralin.domain.entities.ThumbnailUrlEntity
import java.util.Date

/**
 * Only the thumbnail and readTime may be null.
 */
data class BookshelfHistoryEntity(
    val titleId: Int,
    val titleName: String,
    val thumbnailUrlEntity: ThumbnailUrlEntity?,
    val lastReadChapterName: String,
    val readTime: Date?,
    val isOutOfContract: Boolean,
)
