/*
 * Builds the AllSearch model from an AllSearchEntity by handing each of its five entity lists to a
 * matching per-item mapper. Those mappers come from Koin.
 */
package com.melralin.search.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.AllSearchEntity
import com.melralin.search.models.AllSearch
import org.koin.core.KoinComponent
import org.koin.core.inject

class AllSearchEntityMapper : Mapper<AllSearchEntity,AllSearch>(), KoinComponent {
    /**
     * Each inject() delegate is lazy, so a mapper missing from the Koin modules fails at the first
     * map call, not at construction.
     */
    private val squareTitleWebComicEntityMapper: SquareTitleWebComicEntityMapper by inject()
    private val squareTitleWebNovelEntityMapper: SquareTitleWebNovelEntityMapper by inject()
    private val rectangleTitleEComicEntityMapper: RectangleTitleEComicEntityMapper by inject()
    private val rectangleTitleENovelEntityMapper: RectangleTitleENovelEntityMapper by inject()
    private val hashTagEntityMapper: HashTagEntityMapper by inject()



    override fun map(input: AllSearchEntity): AllSearch {
        // Arguments are positional. Swapping the two SquareTitle lists (web comic and web novel)
        // would still compile.
        return AllSearch(
            squareTitleWebComicEntityMapper.mapList(input.webComicTitleEntities),
            rectangleTitleEComicEntityMapper.mapList(input.eComicTitleEntities),
            squareTitleWebNovelEntityMapper.mapList(input.webNovelTitleEntities),
            rectangleTitleENovelEntityMapper.mapList(input.eNovelTitleEntities),
            hashTagEntityMapper.mapList(input.hashTagEntities)
        )
    }
}
