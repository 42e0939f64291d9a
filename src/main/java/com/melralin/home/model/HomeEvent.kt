/*
 * Holds a list of event items, each with a thumbnail, identifiers and several link strings.
 */
package com.melralin.home.model

/**
 * Not a data class, so equality compares references.
 */
class HomeEvent(
    val eventItems: List<EventItem>
) {
    data class EventItem(
        val thumbnailImageUrl: String,
        val target: String,
        val id: String,
        val targetLink: String,
        val type: String,
        val targetUrl: String,
        val nextUrl: String,
        val titleId: String
    )
}
