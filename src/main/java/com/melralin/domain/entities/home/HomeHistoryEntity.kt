package com.melralin.domain.entities.home

import java.util.Date

/**
 * 歷史記錄實體
 */
data class HomeHistoryEntity(
    val titleId: Int,
    val titleSubject: String,
    val author: String,
    val thumbnailUrl: String,
    val level: String,
    val type: String,
    val lastReadDateTime: Date?,
    val favorite: Boolean,
)
