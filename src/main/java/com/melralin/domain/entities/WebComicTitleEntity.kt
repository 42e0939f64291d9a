/*
 * Holds one web comic title's listing data: counts, popularity and relevance scores, and nested
 * status, thumbnail and discount entities.
 */
package com.melralin.domain.entities

/**
 * Only rankingTrend is mutable. It starts at 0 and can be reassigned later, and because it is a
 * constructor property it counts in equals and hashCode.
 */
data class WebComicTitleEntity(
    val id: Int,
    val name: String, //제목
    val description: String, //내용
    val dispStartDt: String,
    val author: String, //작가
    val favoriteCount: Long, //찜
    val contentType: String,
    val status: StatusEntity,
    val thumbnailUrl: ThumbnailUrlEntity,
    val likeCount: Long,
    val chargeType: String,
    val isFullCharge: Boolean,
    val popular: Double,
    val relavancy: Double,
    var rankingTrend: Int = 0, // 기본 값 0으로 설정
    val discount: DiscountEntity
)
