/*
 * Carries the same title fields as Top50RectangleTitle under a separate type that can be handled
 * as a RecommendSearchModel; only rankingTrend can be reassigned.
 */
package com.melralin.search_filter.models

import com.melralin.domain.entities.DiscountEntity
import com.melralin.domain.entities.GenreEntity
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

/**
 * Data-class equality checks the class, so a square title and a rectangle title built from
 * identical values are never equal.
 */
data class Top50SquareTitle(
    val avatarUrl: String,
    val id: Int,
    val name: String,
    val description: String,
    val author: String,
    val contentType: String,
    val status: StatusEntity,
    val thumbnailUrl: ThumbnailUrlEntity,
    val likeCount: Long,
    val chargeType: String,
    val isFullCharge: Boolean,
    var rankingTrend: Int = 0,
    val genreList: List<GenreEntity>,
    val discount: DiscountEntity
) : RecommendSearchModel
