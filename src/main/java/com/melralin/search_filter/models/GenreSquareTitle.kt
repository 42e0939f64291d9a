/*
 * Holds one title's fields as an immutable RecommendSearchModel value; only the type, not the
 * fields, sets it apart from GenreRectangleTitle.
 */
package com.melralin.search_filter.models

import com.melralin.domain.entities.DiscountEntity
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

/**
 * Equals, hashCode and copy cover all sixteen properties, so two instances that differ only in
 * likeCount are unequal.
 */
data class GenreSquareTitle(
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
    val discount: DiscountEntity
) : RecommendSearchModel
