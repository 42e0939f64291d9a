/*
 * Groups titles into four lists of square and rectangle items, and getTotalSize adds up their
 * sizes.
 */
package com.melralin.search_filter.models

data class AllTitle(
    val webComicTitles: List<SquareTitle>,
    val eComicTitles: List<RectangleTitle>,
    val webNovelTitles: List<SquareTitle>,
    val eNovelTitles: List<RectangleTitle>
) {
    /**
     * If all four lists are empty this returns 0.
     */
    fun getTotalSize(): Int {
        return webComicTitles.size + eComicTitles.size + webNovelTitles.size + eNovelTitles.size
    }
}
