/*
 * Holds the same newly released title data as NewReleaseRectangleTitle, under a separate type that
 * is also a RecommendSearchModel.
 */
package com.melralin.search_filter.models

import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

/**
 * Checking the type, for example with `is NewReleaseSquareTitle`, is the only way to tell this
 * model from the rectangle one.
 */
data class NewReleaseSquareTitle(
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
