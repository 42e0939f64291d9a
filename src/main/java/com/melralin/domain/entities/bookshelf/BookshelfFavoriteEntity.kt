/*
 * Immutable bookshelf entry for one title, joining title and author names with update date, alarm
 * flag, thumbnail, status and free-charge state.
 */
package com.melralin.domain.entities.bookshelf

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity
import java.util.Date

/**
 * bookshelfType is the only nullable field, so callers must handle its absence.
 */
data class BookshelfFavoriteEntity(
    val titleId: Int,
    val titleName: String,
    val authorName: String,
    val updatedDate: Date,
    val isAlarmOn: Boolean,
    val thumbnailUrlEntity: ThumbnailUrlEntity,
    val status: StatusEntity,
    val freeChargeStatus: FreeChargeStatus,
    val isFreeChargeFull: Boolean,
    val bookshelfType: BookshelfType?
)
