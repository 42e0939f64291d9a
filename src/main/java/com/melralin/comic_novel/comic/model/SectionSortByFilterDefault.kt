/*
 * Sort-by filter entry with no name or id, holding only selection state.
 */
package com.melralin.comic_novel.comic.model

data class SectionSortByFilterDefault(
    val isSelected:Boolean
):SectionSortByFilter(isSelected)
