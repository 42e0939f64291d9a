/*
 * Wraps the list of event menu entries, which may itself be null.
 */
package com.melralin.remote.entities.home

data class EventPageMenuResponse(
    val list: List<EventPageMenuItemResponse>?
)
