/*
 * Bundles a publisher list and a sort-by list into one value compared field by field.
 */
package com.melralin.domain.entities.comic

import com.melralin.domain.entities.FilterPublisherEntity
import com.melralin.domain.entities.FilterSortByEntity

data class FilterWeeklyTitleEntity(
    val publishers: List<FilterPublisherEntity>,
    val sortBys: List<FilterSortByEntity>
)
