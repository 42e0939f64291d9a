/*
 * Publisher filter entry with a display name and id, forwarding isSelected as selected.
 */
package com.melralin.comic_novel.comic.model

data class SectionPublisherFilterNormal(
    val name:String,
    val id:String,
    val isSelected:Boolean
):SectionPublisherFilter(isSelected)
