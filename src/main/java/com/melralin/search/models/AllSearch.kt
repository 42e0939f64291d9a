/*
 * Holds one search's five result lists. totalSize adds up their sizes, so lists of 2, 0, 1, 0 and
 * 3 items give 6.
 */
package com.melralin.search.models

data class AllSearch(
    val webComicTitles: List<SquareTitle>,
    val eComicTitles: List<RectangleTitle>,
    val webNovelTitles: List<SquareTitle>,
    val eNovelTitles: List<RectangleTitle>,
    val hashTags: List<HashTag>
){
    val totalSize: Int
        get(){
            return webComicTitles.size + eComicTitles.size + webNovelTitles.size+ eNovelTitles.size+ hashTags.size
        }
}
