/*
 * Constants used as the type field of both event page item classes.
 */
package com.melralin.domain.entities.home

enum class ItemType {
    MENU, MENU_ITEM, TITLE
}
