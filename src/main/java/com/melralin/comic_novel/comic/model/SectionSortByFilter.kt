/*
 * Sealed base for sort-by filter entries, sharing a single selected flag.
 */
package com.melralin.comic_novel.comic.model

sealed class SectionSortByFilter(
    val selected:Boolean
)
