/*
 * Holds the same fields as the novel entity, yet the two types never compare equal, because the
 * generated equals also checks the class.
 */
package com.melralin.domain.entities

/**
 * Callers may set rankingTrend after construction; copy() keeps its current value unless
 * overridden, and it is 0 when omitted.
 */
data class Top50WebComicTitleEntity(
    val id: Int,
    val name: String,
    val description: String,
    val dispStartDt: String,
    val author: String,
    val contentType: String,
    val status: StatusEntity,
    val thumbnailUrl: ThumbnailUrlEntity,
    val likeCount: Long,
    val chargeType: String,
    val isFullCharge: Boolean,
    val popular: Double,
    val relavancy: Double,
    var rankingTrend: Int = 0,
    val genreList: List<GenreEntity>,
    val discount: DiscountEntity
)
