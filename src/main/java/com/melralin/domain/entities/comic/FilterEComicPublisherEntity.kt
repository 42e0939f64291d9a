/*
 * Pairs a name string with an integer id; equality compares both fields.
 */
package com.melralin.domain.entities.comic

data class FilterEComicPublisherEntity(
    val name: String,
    val id: Int,
)
