/*
 * Sealed base for publisher filter entries; each subclass supplies the selected flag.
 */
package com.melralin.comic_novel.comic.model

sealed class SectionPublisherFilter(
    val selected:Boolean
)
