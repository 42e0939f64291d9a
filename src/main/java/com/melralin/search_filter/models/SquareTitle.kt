/*
 * Holds one title's data with exactly the same fields as RectangleTitle, so only the class itself
 * tells the two RecommendSearchModel kinds apart.
 */
package com.melralin.search_filter.models

import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity

/**
 * rankingTrend is the only mutable property and defaults to 0, and it feeds equals and hashCode.
 */
data class SquareTitle(
    val avatarUrl: String,
    val id : Int,
    val name : String,
    val description : String,
    val author : String,
    val favoriteCount : Long,
    val contentType: String,
    val status : StatusEntity,
    val thumbnailUrl: ThumbnailUrlEntity,
    val likeCount : Long,
    val chargeType : String,
    val isFullCharge : Boolean,
    var rankingTrend: Int = 0
): RecommendSearchModel
