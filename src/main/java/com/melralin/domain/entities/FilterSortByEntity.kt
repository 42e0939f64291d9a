/*
 * Holds one sort-by filter option as a display name paired with an integer id.
 */
package com.melralin.domain.entities

data class FilterSortByEntity(
    val name: String,
    val id: Int
)
