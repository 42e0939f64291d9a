/*
 * Holds one recommendation item; no field is nullable or defaulted, so all eleven values must be
 * supplied at construction.
 */
package com.melralin.domain.entities.home.recommendation

data class HomeRecommendationItemEntity(
    val titleno: Int,
    val articleno: Int,
    val contentListId: Int,
    val target: String,
    val thumbnail: String,
    val thumbnailVertical: String,
    val subject: String,
    val description: String,
    val packageno: Int,
    val targetUrl: String,
    val icon: String
)
