/*
 * Immutable value classes describing a list of wish entries, each with optional thumbnail URLs and
 * status flags.
 */
package com.melralin.remote.entities.home

data class HomeWishResponse(
    val list: List<HomeWish>,
) {
    /**
     * Fields such as readAt, level and _type stay raw strings; nothing here parses them.
     */
    data class HomeWish(
        val id: Int,
        val name: String,
        val author: String,
        val level: String,
        val _type: String,
        val readAt: String,
        val thumbnailUrl: Thumbnail?,
        val category: String,
        val discount: Boolean,
        val giftPass: Boolean,
        val status: Status,
        val likeCount: Int,
    )

    /**
     * Each URL may be null separately, and an entry's whole thumbnail may also be null.
     */
    data class Thumbnail(
        val titleVerticalUrl: String?,
        val url: String?,
        val titleLargeUrl: String?,
        val titleMediumUrl: String?,
        val titleHorizontalUrl: String?,
        val titleSquareUrl: String?,
    )

    data class Status(
        val isNew: Boolean,
        val isFinished: Boolean,
        val isUpdated: Boolean,
        val isRested: Boolean,
        val isShortStory: Boolean,
        val isAdultMContent: Boolean,
    )
}
