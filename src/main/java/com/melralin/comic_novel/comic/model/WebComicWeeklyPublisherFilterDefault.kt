/*
 * Default weekly publisher filter option, passing its isSelected flag up as the sealed base's
 * selected.
 */
package com.melralin.comic_novel.comic.model

data class WebComicWeeklyPublisherFilterDefault(
    val isSelected: Boolean
) : WebComicWeeklyPublisherFilter(isSelected)
