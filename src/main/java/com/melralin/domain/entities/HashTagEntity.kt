/*
 * Holds a hashtag's id alongside a separate tagId, its name, Int favorite and title counts, and
 * Double popular and relavancy scores.
 */
package com.melralin.domain.entities

data class HashTagEntity(
    val id: Int,
    val tagId: Int,
    val name: String,
    val favoriteCount: Int,
    val titleCount: Int,
    val popular: Double,
    val relavancy: Double,
)
