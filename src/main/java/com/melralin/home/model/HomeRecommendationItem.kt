/*
 * Immutable record for one recommended entry, combining link target, numeric ids and display text.
 */
package com.melralin.home.model

data class HomeRecommendationItem(
    val thumbUrl: String,
    val target: String,
    val packageID: Int,
    val titleID: Int,
    val chapterID: Int,
    val targetUrl: String,
    val contentListId: Int,
    val subject: String,
    val description: String,
    val icon: String
)
