/*
 * Describes one recommended title with its link, author and content type.
 */
package com.melralin.domain.entities

data class RecommendTitleEntity(
    val id: Int,
    val name: String,
    val url: String,
    val author: String,
    val contentType: String,
)
