/*
 * Builds the weekly filter entity from cached publisher and sort-by names. Each name becomes an
 * option whose id is its index plus one, so the third name gets id 3.
 */
package com.melralin.repository.comic.mapper

import com.melralin.domain.entities.FilterPublisherEntity
import com.melralin.domain.entities.FilterSortByEntity
import com.melralin.domain.entities.comic.FilterWeeklyTitleEntity

class FilterWeeklyCacheMapper {
    fun mapToEntity(
        publishers: List<String>,
        sortBys: List<String>
    ): FilterWeeklyTitleEntity {
        // Ids are positional, so reordering or inserting a cached name shifts the ids of every
        // later option.
        return FilterWeeklyTitleEntity(
            publishers = publishers.mapIndexed { index, s ->
                FilterPublisherEntity(
                    name = s,
                    id = index + 1
                )
            },
            sortBys = sortBys.mapIndexed { index, s ->
                FilterSortByEntity(
                    name = s,
                    id = index + 1
                )
            }
        )
    }
}
