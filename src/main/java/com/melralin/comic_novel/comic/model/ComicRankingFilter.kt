/*
 * Sealed filter base whose subclasses are fixed at compile time, each carrying a selected flag.
 */
package com.melralin.comic_novel.comic.model

sealed class ComicRankingFilter(val selected: Boolean)
