/*
 * Sealed root for weekly sort options; each subclass passes its selection flag as selected.
 */
package com.melralin.comic_novel.comic.model

sealed class WebComicWeeklySortByFilter(
    val selected: Boolean
)
