/*
 * Plain data holders: a response with four separately named lists that all use the nested
 * LatestItem shape of id, name, author, thumbnail and genre names.
 */
package com.melralin.remote.entities.home

import com.melralin.remote.entities.ThumbnailUrl

data class HomeLatestResponse(
    val titles: List<LatestItem>,
    val books: List<LatestItem>,
    val novel: List<LatestItem>,
    val enovel: List<LatestItem>
) {
    data class LatestItem(
        val id: Int,
        val name: String,
        val author: String,
        val thumbnailUrl: ThumbnailUrl,
        val genrenames: String
    )
}
