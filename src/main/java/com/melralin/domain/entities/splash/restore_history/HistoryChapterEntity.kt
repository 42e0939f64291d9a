/*
 * Immutable record of one chapter in read history, carrying its own and its title's ids, names and
 * thumbnails.
 */
package com.melralin.domain.entities.splash.restore_history

/**
 * Equality and hashCode compare all twelve fields.
 */
data class HistoryChapterEntity(
    val type: String, val titleId: Int, val id: Int, val name: String, val level: String,
    val titleName: String, val author: String, val readAt: String,
    val viewType: String, val thumbnailImageUrl: String,
    val thumbnailImageVerticalUrl: String,
    val titleThumbnail: String
)
