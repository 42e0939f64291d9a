/*
 * Converts an AllNewReleaseTitleEntity into an AllNewReleaseTitle by sending each of its four
 * title lists through its own Koin-supplied mapper: square mappers for web lists, rectangle
 * mappers for e-lists.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.AllNewReleaseTitleEntity
import com.melralin.search_filter.models.AllNewReleaseTitle
import org.koin.core.KoinComponent
import org.koin.core.inject

class AllNewReleaseTitleEntityMapper :
    Mapper<AllNewReleaseTitleEntity, AllNewReleaseTitle>(),
    KoinComponent {

    /**
     * Koin resolves these lazily on first use inside map, so a missing definition fails there, not
     * at construction.
     */
    private val squareNewReleaseWebComicEntityMapper by inject<SquareTitleNewReleaseWebComicEntityMapper>()
    private val rectangleNewReleaseEComicEntityMapper by inject<RectangleTitleNewReleaseEComicEntityMapper>()
    private val squareNewReleaseWebNovelEntityMapper by inject<SquareTitleNewReleaseWebNovelEntityMapper>()
    private val rectangleNewReleaseENovelEntityMapper by inject<RectangleTitleNewReleaseENovelEntityMapper>()

    override fun map(input: AllNewReleaseTitleEntity): AllNewReleaseTitle {
        // Arguments are positional and must follow the constructor order: web comic, e-comic, web
        // novel, e-novel.
        return AllNewReleaseTitle(
            squareNewReleaseWebComicEntityMapper.mapList(input.webComicTitleEntities),
            rectangleNewReleaseEComicEntityMapper.mapList(input.eComicTitleEntities),
            squareNewReleaseWebNovelEntityMapper.mapList(input.webNovelTitleEntities),
            rectangleNewReleaseENovelEntityMapper.mapList(input.eNovelTitleEntities),
        )
    }

}
