/*
 * Holds one title's display data; the counts default to zero, chapterId and clickText default to
 * null, and only decoration is mutable.
 */
package com.melralin.domain.entities.home

data class Title constructor(
    val name: String?,
    val id: Int?,
    val author: String?,
    val thumbnail: String?,
    val description: String?,
    val likeCount: Int = 0,
    val favoriteCount: Int = 0,
    val chapterId: Int? = null,
    val clickText: String? = null,
    var decoration: Boolean? = false
)
