/*
 * Holds one comic title's listing fields, from counts and scores to status, thumbnail and
 * discount, as a data class.
 */
package com.melralin.domain.entities

/**
 * Only rankingTrend is a var, defaulting to 0, so callers may omit it and set it later.
 */
data class EComicTitleEntity(
    val id: Int,
    val name: String,
    val description: String,
    val dispStartDt: String,
    val author: String,
    val favoriteCount: Long,
    val contentType: String,
    val status: StatusEntity,
    val thumbnailUrl: ThumbnailUrlEntity,
    val likeCount : Long,
    val chargeType: String,
    val isFullCharge: Boolean,
    val popular: Double,
    val relavancy : Double,
    var rankingTrend : Int = 0,
    val discount: DiscountEntity
)
