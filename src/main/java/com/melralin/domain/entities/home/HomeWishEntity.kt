/*
 * Immutable record of one title's display text, status flags, like count and two timestamps.
 */
package com.melralin.domain.entities.home

import java.util.Date

/**
 * Omitting date stamps each instance with its construction time, while lastReadDateTime may stay
 * null.
 */
data class HomeWishEntity(
    val titleId: Int,
    val titleSubject: String,
    val author: String,
    val thumbnailUrl: String,
    val level: String,
    val type: String,
    val lastReadDateTime: Date?,
    val category: String,
    val discount: Boolean,
    val giftPass: Boolean,
    val isNew: Boolean,
    val isFinished: Boolean,
    val isUpdated: Boolean,
    val isRested: Boolean,
    val isShortStory: Boolean,
    val likeCount: Int,
    val date: Date = Date(),
    val isMContent: Boolean
)
