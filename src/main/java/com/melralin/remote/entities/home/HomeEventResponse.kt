/*
 * Wraps event entries in one list; each entry holds only non-null strings.
 */
package com.melralin.remote.entities.home

data class HomeEventResponse (
    val list: List<EventItem>
) {
    /**
     * Data-class equality compares all eight fields.
     */
    data class EventItem (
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
