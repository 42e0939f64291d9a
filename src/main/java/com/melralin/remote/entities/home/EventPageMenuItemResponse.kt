/*
 * Describes one event menu entry: its name, two images, type and number.
 */
package com.melralin.remote.entities.home

data class EventPageMenuItemResponse(
    val eventName: String?,
    val navThumbnail: String?,
    val thumbnail: String?,
    val eventType: String?,
    val eventNo: Int?
)
