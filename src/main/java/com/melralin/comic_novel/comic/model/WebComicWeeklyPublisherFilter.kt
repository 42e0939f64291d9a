/*
 * Sealed base for weekly publisher filter options; subclasses must stay in this package and
 * module, and each supplies a selected flag.
 */
package com.melralin.comic_novel.comic.model

sealed class WebComicWeeklyPublisherFilter(
    val selected: Boolean
)
