/*
 * Bundles the publisher list and sort-by list into one value, compared field by field.
 */
package com.melralin.domain.entities

data class FilterSectionTitleEntity(
    val publishers: List<FilterPublisherEntity>,
    val sortBys: List<FilterSortByEntity>,
)
