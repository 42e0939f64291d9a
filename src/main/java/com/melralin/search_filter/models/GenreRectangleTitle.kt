/*
 * Holds one title's fields as an immutable value that can sit alongside other search entries
 * wherever a RecommendSearchModel is expected.
 */
package com.melralin.search_filter.models

import com.melralin.domain.entities.DiscountEntity
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

/**
 * Its fields match GenreSquareTitle exactly, yet equals never matches across the two types,
 * because data-class equality also compares the class.
 */
data class GenreRectangleTitle(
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
    val relavancy: Double,
    val discount: DiscountEntity,
) : RecommendSearchModel
