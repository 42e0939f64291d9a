/*
 * Turns weekly-filter sort-by and publisher entities into filter lists for the weekly web-comic
 * screen. This is a plain class rather than a Mapper subclass, with two independent methods that
 * callers use once per list. Each method keeps the input order, converts ids with toString and
 * starts every entry unselected.
 */
package com.melralin.comic_novel.comic.mapper

import com.melralin.comic_novel.comic.model.WebComicWeeklyPublisherFilter
import com.melralin.comic_novel.comic.model.WebComicWeeklyPublisherFilterNormal
import com.melralin.comic_novel.comic.model.WebComicWeeklySortByFilter
import com.melralin.comic_novel.comic.model.WebComicWeeklySortByFilterNormal
import com.melralin.domain.entities.FilterPublisherEntity
import com.melralin.domain.entities.FilterSortByEntity

class WebComicFilterWeeklyMapper {
    /**
     * Each entity becomes a WebComicWeeklySortByFilterNormal, exposed through the
     * WebComicWeeklySortByFilter type. An empty input list gives an empty result.
     */
    fun mapSortByList(sortBys: List<FilterSortByEntity>): List<WebComicWeeklySortByFilter> {
        return sortBys.map { item ->
            WebComicWeeklySortByFilterNormal(
                id = item.id.toString(),
                name = item.name,
                isSelected = false,
            )
        }
    }

    /**
     * Works the same way as mapSortByList, but for publishers, building
     * WebComicWeeklyPublisherFilterNormal entries.
     */
    fun mapPublisherList(publishers: List<FilterPublisherEntity>): List<WebComicWeeklyPublisherFilter> {
        return publishers.map { item ->
            WebComicWeeklyPublisherFilterNormal(
                id = item.id.toString(),
                name = item.name,
                isSelected = false,
            )
        }
    }
}
