/*
 * Holds one novel title's listing fields as a data class, matching the comic entity's fields one
 * for one.
 */
package com.melralin.domain.entities

/**
 * Only rankingTrend is a var, defaulting to 0, so callers may omit it and set it later.
 */
data class ENovelTitleEntity(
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
