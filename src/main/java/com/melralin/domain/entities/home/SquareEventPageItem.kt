/*
 * Same fields as RectangleEventPageItem, but being a separate class, instances never equal those.
 */
package com.melralin.domain.entities.home

data class SquareEventPageItem(
    val type: ItemType,
    val menu: Menu? = null,
    val menuItem: MenuItem? = null,
    val title: Title? = null
)
