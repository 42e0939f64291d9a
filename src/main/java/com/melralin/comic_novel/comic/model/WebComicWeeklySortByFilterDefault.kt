/*
 * Sort option with no name or id, holding only whether it is selected.
 */
package com.melralin.comic_novel.comic.model

data class WebComicWeeklySortByFilterDefault(
    val isSelected: Boolean
): WebComicWeeklySortByFilter(isSelected)
