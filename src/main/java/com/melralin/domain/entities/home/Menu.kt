/*
 * Groups menu items in one list; each item holds its own order number.
 */
package com.melralin.domain.entities.home

data class Menu(val items: List<MenuItem>)
