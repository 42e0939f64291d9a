/*
 * Publisher filter option with a name and id, forwarding isSelected to its parent.
 */
package com.melralin.comic_novel.comic.model

data class WebComicWeeklyPublisherFilterNormal(
    val name: String,
    val id: String,
    val isSelected: Boolean
): WebComicWeeklyPublisherFilter(isSelected)
