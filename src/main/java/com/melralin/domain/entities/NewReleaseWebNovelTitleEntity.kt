/*
 * Holds one newly released web novel title; as a data class, its thirteen constructor values
 * define equality, hashing and copy.
 */
package com.melralin.domain.entities

data class NewReleaseWebNovelTitleEntity(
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
    val popular: Double, // 인기
)
