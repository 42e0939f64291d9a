/*
 * Describes a section filter as publisher options and sort-by options, each with a name, an id and
 * selected and default flags.
 */
package com.melralin.comic_novel.comic.model

data class EComicSectionFilter(
    val publisherList: List<FilterPublisher>,
    val sortByList: List<FilterSortBy>
) {
    /**
     * These types are distinct from ComicWeeklyFilter's despite identical fields.
     */
    data class FilterPublisher(
        val name: String,
        val id: String,
        val isSelected: Boolean,
        val isDefault: Boolean
    )

    data class FilterSortBy(
        val name: String,
        val id: String,
        val isSelected: Boolean,
        val isDefault: Boolean
    )
}
