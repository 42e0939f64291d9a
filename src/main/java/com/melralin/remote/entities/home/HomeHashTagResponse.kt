/*
 * Wraps a list of hashtag items carrying id, name, age, gender and two counts.
 */
package com.melralin.remote.entities.home

data class HomeHashTagResponse(
    val list: List<HashTagItem>
) {
    data class HashTagItem(
        val id: Int,
        val name: String,
        val age: String,
        val gender: String,
        val favoriteCount: Int,
        val titleCount: Int
    )
}
