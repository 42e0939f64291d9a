/*
 * Holds one title's listing data, with nested status, thumbnail, genre-list and discount values.
 */
package com.melralin.domain.entities

/**
 * Only rankingTrend can change after construction and is 0 when omitted; being a constructor
 * property, it still counts in equals, hashCode and copy.
 */
data class Top50EComicTitleEntity(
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
