/*
 * Ranking filter entry with no name or id, passing isSelected to ComicRankingFilter.
 */
package com.melralin.comic_novel.comic.model

data class WebComicRankingFilterDefault(
    val isSelected: Boolean
):ComicRankingFilter(isSelected)
