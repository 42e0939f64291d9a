/*
 * Pairs a recommended hashtag with its popularity and relevance scores.
 */
package com.melralin.domain.entities

data class RecommendHashTagEntity(
    val id: Int,
    val name: String,
    val popular: Double,
    val relavancy: Double,
)
