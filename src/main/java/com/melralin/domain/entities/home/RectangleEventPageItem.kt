/*
 * Only type is required; menu, menuItem and title default to null.
 */
package com.melralin.domain.entities.home

data class RectangleEventPageItem(
    val type: ItemType,
    val menu: Menu? = null,
    val menuItem: MenuItem? = null,
    val title: Title? = null
)
