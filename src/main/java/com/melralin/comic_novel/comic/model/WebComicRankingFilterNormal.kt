/*
 * Holds one ranking filter option with its name and id, forwarding isSelected to the
 * ComicRankingFilter base.
 */
package com.melralin.comic_novel.comic.model

data class WebComicRankingFilterNormal(
    val name: String,
    val id: String,
    val isSelected: Boolean
) : ComicRankingFilter(isSelected)
