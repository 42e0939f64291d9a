/*
 * Groups new-release titles into four lists, two of square items and two of rectangle items, and
 * getTotalSize counts them all.
 */
package com.melralin.search_filter.models

data class AllNewReleaseTitle(
    val webComicTitles: List<NewReleaseSquareTitle>,
    val eComicTitles: List<NewReleaseRectangleTitle>,
    val webNovelTitles: List<NewReleaseSquareTitle>,
    val eNovelTitles: List<NewReleaseRectangleTitle>
) {
    /**
     * For example, lists of 3, 0, 2 and 5 items give 10.
     */
    fun getTotalSize(): Int {
        return webComicTitles.size + eComicTitles.size + webNovelTitles.size + eNovelTitles.size
    }
}
