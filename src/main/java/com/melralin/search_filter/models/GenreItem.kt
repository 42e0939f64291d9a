/*
 * Holds a genre's numeric id, its display name and a URL string.
 */
package com.melralin.search_filter.models

data class GenreItem(
    val id: Int,
    val name: String,
    val url: String
)
