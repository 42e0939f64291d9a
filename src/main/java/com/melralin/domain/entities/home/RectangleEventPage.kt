/*
 * Holds the rectangle page's entries as a list of RectangleEventPageItem values.
 */
package com.melralin.domain.entities.home

data class RectangleEventPage(val titles: List<RectangleEventPageItem>)
