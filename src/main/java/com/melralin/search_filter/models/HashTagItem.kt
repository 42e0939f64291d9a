/*
 * Immutable hashtag record compared by all five properties; it is not a RecommendSearchModel.
 */
package com.melralin.search_filter.models

data class HashTagItem(
    val id: Int,
    val tagId: Int,
    val name: String,
    val favoriteCount: Int,
    val titleCount: Int,
)
