/*
 * One hashtag search item, with counts and scores, typed as a RecommendSearchModel.
 */
package com.melralin.search.models

data class HashTag(
    val id: Int,
    val tagId: Int,
    val name: String,
    val favoriteCount: Int,
    val titleCount: Int,
    val popular: Double,
    val relavancy: Double
) : RecommendSearchModel
