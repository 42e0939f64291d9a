/*
 * Holds an event image's URL, optional size and link; marginBottom can change.
 */
package com.melralin.domain.entities.home

data class EventImage(
    val imageUrl: String?,
    val width: Int?,
    val height: Int?,
    var marginBottom: Boolean = true,
    val deepLink: String?,
)
