/*
 * Turns a sort-by filter entity into a filter entry whose id is the entity id converted with
 * toString, with every entry starting unselected.
 */
package com.melralin.comic_novel.comic.mapper

import com.melralin.comic_novel.comic.model.SectionSortByFilter
import com.melralin.comic_novel.comic.model.SectionSortByFilterNormal
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.FilterSortByEntity

class FilterSectionSortByMapper : Mapper<FilterSortByEntity, SectionSortByFilter>() {
    /**
     * The override narrows the return type to SectionSortByFilterNormal, so callers that hold this
     * concrete mapper can use that subtype without a cast.
     */
    override fun map(input: FilterSortByEntity): SectionSortByFilterNormal {
        return SectionSortByFilterNormal(
            name = input.name,
            id = input.id.toString(),
            isSelected = false
        )
    }
}
