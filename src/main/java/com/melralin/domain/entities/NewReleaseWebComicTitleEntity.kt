package com.melralin.domain.entities

/**
 * 웹코믹 타이틀 신작 아이템 Entity
 */
data class NewReleaseWebComicTitleEntity(
    /** 아이템 ID **/
    val id: Int,
    /** 이름 **/
    val name: String,
    /** 설명 **/
    val description: String,
    /** 전시 시작 일시 **/
    val dispStartDt: String,
    /** 저자 **/
    val author: String,
    /** 찜하기 횟수 **/
    val favoriteCount: Long,
    /** Content Type **/
    val contentType: String,
    /** 상태 **/
    val status: StatusEntity,
    /** 썸네일 URL **/
    val thumbnailUrl: ThumbnailUrlEntity,
    /** 좋아요 횟수 **/
    val likeCount: Long,
    /** 충전 타입 **/
    val chargeType: String,
    /** 전권 여부 **/
    val isFullCharge: Boolean,
    /** 인기도 **/
    val popular: Double
)
