/*
 * Holds one newly released title's display data as an immutable value that can be passed wherever
 * a RecommendSearchModel is expected.
 */
package com.melralin.search_filter.models

import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

/**
 * Equality and hashing use all fourteen fields, which match NewReleaseSquareTitle exactly, so only
 * the class tells the two apart.
 */
data class NewReleaseRectangleTitle(
    val avatarUrl: String,
    val id: Int,
    val name: String,
    val description: String,
    val dispStartDt: String,
    val author: String,
    val favoriteCount: Long,
    val contentType: String,
    val status: StatusEntity,
    val thumbnailUrl: ThumbnailUrlEntity,
    val likeCount: Long,
    val chargeType: String,
    val isFullCharge: Boolean,
    val popular: Double,
) : RecommendSearchModel
