/*
 * Immutable value type grouping a title's names, author, likes, charge and status details for one
 * bookshelf entry.
 */
package com.melralin.domain.entities.bookshelf

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

/**
 * Only bookshelfType may be null; the thumbnail is required here.
 */
data class BookshelfRentBuyEntity(
    val titleId: Int,
    val titleName: String,
    val subTitleName: String,
    val authorName: String,
    val isFullCharge: Boolean,
    val likeCount: Int,
    val thumbnailUrlEntity: ThumbnailUrlEntity,
    val chargeType: FreeChargeStatus,
    val status: StatusEntity,
    val bookshelfType: BookshelfType?,
)
