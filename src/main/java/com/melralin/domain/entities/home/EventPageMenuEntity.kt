/*
 * Describes one event menu item; selected can change and starts false.
 */
package com.melralin.domain.entities.home

data class EventPageMenuEntity(
    val thumbnail: String? = null,
    val eventType: String? = null,
    val eventId: Int? = null,
    var selected: Boolean = false,
    val eventName: String? = null,
)
