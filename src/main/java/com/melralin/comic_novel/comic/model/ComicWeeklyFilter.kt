/*
 * Holds the publisher options and the sort-by options of a weekly comic filter. Each option has a
 * display name, an id, a selected flag and a default flag.
 */
package com.melralin.comic_novel.comic.model

data class ComicWeeklyFilter(
    val publisherList: List<FilterPublisher>,
    val sortByList: List<FilterSortBy>
) {
    /**
     * As a data class, an option compares by value, and copy gives an option with a changed
     * selection.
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
