/*
 * Wraps a list of event items, each a flat record of non-null string fields for thumbnail, target,
 * links and ids.
 */
package com.melralin.domain.entities.home

data class HomeEventEntity(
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
