/*
 * Wraps recommended titles; each item combines an integer id, several strings, a nested
 * ThumbnailUrl and two counts.
 */
package com.melralin.remote.entities.home

import com.melralin.remote.entities.ThumbnailUrl

data class HomeForYouResponse(
    val recommendTitles: List<ForYouItem>
) {
    data class ForYouItem(
        val id: Int,
        val name: String,
        val author: String,
        val thumbnailUrl: ThumbnailUrl,
        val _type: String,
        val level: String,
        val likeCount: Int?,
        val favoriteCount: Int?
    )
}
