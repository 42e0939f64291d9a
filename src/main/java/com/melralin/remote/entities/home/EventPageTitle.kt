/*
 * Describes one title shown on an event page; every field may be null except the two counts, which
 * default to zero if omitted.
 */
package com.melralin.remote.entities.home

data class EventPageTitle(
    val name: String?,
    val id: Int?,
    val author: String?,
    val thumbnailUrl: EventPageTitleThumbnail?,
    val synopsis: String?,
    val likeCount: Int = 0,
    val favoriteCount: Int = 0,
    val lastChapterId: Int?,
    val firstChapterId: Int?,
    val titleStatus: String?
)
