/*
 * Immutable holder for one history chapter's ids, names, level, view type and thumbnail URLs;
 * data-class equality compares every field.
 */
package com.melralin.splash.models.restore_history

data class HistoryChapter (
    val type: String,
    val titleId: Int,
    val id: Int,
    val name: String,
    val level: String,
    val titleName: String,
    val author: String,
    val readAt: String,
    val viewType: String,
    val thumbnailImageUrl: String,
    val thumbnailImageVerticalUrl: String,
    val titleThumbnail: String,
)
