/*
 * Holds one web novel title's listing data, with the same fields as the comic title entity but
 * kept as its own type.
 */
package com.melralin.domain.entities

/**
 * rankingTrend is the only var and defaults to 0, so it can be set after construction. copy() and
 * equality include its current value.
 */
data class WebNovelTitleEntity (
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
