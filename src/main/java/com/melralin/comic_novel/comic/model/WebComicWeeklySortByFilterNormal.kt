/*
 * Named sort option keyed by id, forwarding isSelected to the parent's selected.
 */
package com.melralin.comic_novel.comic.model

data class WebComicWeeklySortByFilterNormal(
    val name: String,
    val id: String,
    val isSelected: Boolean
): WebComicWeeklySortByFilter(isSelected)
