/*
 * Builds an AllTitle from an AllTitleEntity by running each of its four title lists through its
 * own Koin-supplied mapper. It is the general-title counterpart of the new-release mapper, with
 * the same square and rectangle split.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.AllTitleEntity
import com.melralin.search_filter.models.AllTitle
import org.koin.core.KoinComponent
import org.koin.core.inject

class AllTitleEntityMapper :
    Mapper<AllTitleEntity, AllTitle>(),
    KoinComponent {

    /**
     * Resolved lazily from the running Koin context the first time map reads them.
     */
    private val squareTitleWebComicEntityMapper by inject<SquareTitleWebComicEntityMapper>()
    private val rectangleTitleEComicEntityMapper by inject<RectangleTitleEComicEntityMapper>()
    private val squareTitleWebNovelEntityMapper by inject<SquareTitleWebNovelEntityMapper>()
    private val rectangleTitleENovelEntityMapper by inject<RectangleTitleENovelEntityMapper>()

    override fun map(input: AllTitleEntity): AllTitle {
        // The positional order (web comic, e-comic, web novel, e-novel) must match AllTitle's
        // constructor.
        return AllTitle(
            squareTitleWebComicEntityMapper.mapList(input.webComicTitleEntities),
            rectangleTitleEComicEntityMapper.mapList(input.eComicTitleEntities),
            squareTitleWebNovelEntityMapper.mapList(input.webNovelTitleEntities),
            rectangleTitleENovelEntityMapper.mapList(input.eNovelTitleEntities),
        )
    }

}
