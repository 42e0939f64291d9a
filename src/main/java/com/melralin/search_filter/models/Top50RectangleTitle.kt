/*
 * Carries one title's display data as a value object that can be handled as a
 * RecommendSearchModel; every property is read-only except rankingTrend, which defaults to 0.
 */
package com.melralin.search_filter.models

import com.melralin.domain.entities.DiscountEntity
import com.melralin.domain.entities.GenreEntity
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

/**
 * The generated equals and hashCode include rankingTrend, so setting it after construction changes
 * both.
 */
data class Top50RectangleTitle(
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
