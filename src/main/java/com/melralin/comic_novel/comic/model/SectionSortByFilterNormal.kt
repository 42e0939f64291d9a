/*
 * Sort-by filter entry with a display name and id, forwarding isSelected as selected.
 */
package com.melralin.comic_novel.comic.model

data class SectionSortByFilterNormal(
    val name:String,
    val id:String,
    val isSelected:Boolean
):SectionSortByFilter(isSelected)
