/*
 * Bundles the listing data for one title: text fields, Long favorite and like counts, Double
 * popular and relavancy scores, a full-charge flag, and nested status, thumbnail and discount
 * entities.
 */
package com.melralin.domain.entities

data class GenreTitleEntity(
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
)
