/*
 * Immutable record of one item: a numeric id plus non-null string fields.
 */
package com.melralin.domain.entities.home

data class HomeForYouEntity(
    val id: Int,
    val title: String,
    val author: String,
    val thumbnailUrl: String,
    val _type: String,
    val level: String
)
