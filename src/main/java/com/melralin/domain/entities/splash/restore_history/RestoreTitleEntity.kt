/*
 * Immutable record of one restorable title, pairing its chapter history with display, status and
 * access fields.
 */
package com.melralin.domain.entities.splash.restore_history

import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

data class RestoreTitleEntity(
    val chapterHistory: HistoryChapterEntity,
    val type: String,
    val id: Int,
    val name: String,
    val level: String,
    val status: StatusEntity,
    val isInPackage: Boolean,
    val thumbnailUrl: ThumbnailUrlEntity,
    val openTitleDt: String,
    val isFullCharge: Boolean,
    val passType: String,
    val synopsis: String,
    val lastUpdatedAt: Any
)
