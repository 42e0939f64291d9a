/*
 * Publisher filter entry with no name or id, holding only selection state.
 */
package com.melralin.comic_novel.comic.model

data class SectionPublisherFilterDefault(
    val isSelected:Boolean
):SectionPublisherFilter(isSelected)
