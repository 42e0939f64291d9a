/*
 * Describes one event page; every field has a default, so any can be left out when constructing
 * it.
 */
package com.melralin.domain.entities.home

data class EventPageEntity(
    val thumbnail: String? = null,
    val hasComment: Boolean = false,
    val eventType: String? = null,
    val image: EventImage? = null,
    val squareEvent: SquareEventPage? = null,
    val rectangleEvent: RectangleEventPage? = null,
    val singleImageEvent: EventImage?= null
)
