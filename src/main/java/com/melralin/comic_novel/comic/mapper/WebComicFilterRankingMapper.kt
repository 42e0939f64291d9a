/*
 * Turns a ranking filter entity into a web-comic ranking filter entry, using the id converted with
 * toString and starting the entry unselected.
 */
package com.melralin.comic_novel.comic.mapper

import com.melralin.comic_novel.comic.model.ComicRankingFilter
import com.melralin.comic_novel.comic.model.WebComicRankingFilterNormal
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.comic.FilterRankingTitleEntity

class WebComicFilterRankingMapper : Mapper<FilterRankingTitleEntity, ComicRankingFilter>() {
    /**
     * The declared return type is the ComicRankingFilter base type, yet this method always builds
     * a WebComicRankingFilterNormal.
     */
    override fun map(input: FilterRankingTitleEntity): ComicRankingFilter {
        return WebComicRankingFilterNormal(
            name = input.name,
            id = input.id.toString(),
            isSelected = false
        )
    }
}
