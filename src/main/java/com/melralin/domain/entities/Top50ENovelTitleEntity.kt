/*
 * Bundles one ranked title's text, status, thumbnail, counts, scores, genres and discount into a
 * single value with generated equality, copy and toString.
 */
package com.melralin.domain.entities

/**
 * rankingTrend alone is var and defaults to 0; it counts in equals and hashCode, so changing it
 * breaks lookups of an instance held as a hash key.
 */
data class Top50ENovelTitleEntity(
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
