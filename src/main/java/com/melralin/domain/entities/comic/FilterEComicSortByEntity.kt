/*
 * Name-and-id record; data-class equality and copy cover both fields.
 */
package com.melralin.domain.entities.comic

data class FilterEComicSortByEntity(
    val name: String,
    val id: Int,
)
