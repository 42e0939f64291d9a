/*
 * Holds a genre's integer id, its name and a url string as read-only properties.
 */
package com.melralin.domain.entities

data class GenreEntity(
    val id: Int,
    val name: String,
    val url: String,
)
