/*
 * Turns a publisher filter entity into a filter entry whose id is the entity id converted with
 * toString, with every mapped entry starting unselected.
 */
package com.melralin.comic_novel.comic.mapper

import com.melralin.comic_novel.comic.model.SectionPublisherFilter
import com.melralin.comic_novel.comic.model.SectionPublisherFilterNormal
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.FilterPublisherEntity

class FilterSectionPublisherMapper : Mapper<FilterPublisherEntity, SectionPublisherFilter>() {
    /**
     * The override narrows the return type to SectionPublisherFilterNormal, so callers that hold
     * this concrete mapper get that subtype without a cast.
     */
    override fun map(input: FilterPublisherEntity): SectionPublisherFilterNormal {
        return SectionPublisherFilterNormal(
            name = input.name,
            id = input.id.toString(),
            isSelected = false
        )
    }
}
