/*
 * Groups Top 50 titles into four lists of square and rectangle items, and getTotalSize sums their
 * lengths.
 */
package com.melralin.search_filter.models

data class AllTop50Title(
    val webComicTitles: List<Top50SquareTitle>,
    val eComicTitles: List<Top50RectangleTitle>,
    val webNovelTitles: List<Top50SquareTitle>,
    val eNovelTitles: List<Top50RectangleTitle>
) {
    /**
     * For example, four lists of 50 items give 200.
     */
    fun getTotalSize(): Int {
        return webComicTitles.size + eComicTitles.size + webNovelTitles.size + eNovelTitles.size
    }
}
