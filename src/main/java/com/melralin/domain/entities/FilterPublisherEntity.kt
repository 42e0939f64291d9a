/*
 * Pairs a publisher name with an integer id as a plain value.
 */
package com.melralin.domain.entities

data class FilterPublisherEntity(
    val name: String,
    val id: Int,
)
