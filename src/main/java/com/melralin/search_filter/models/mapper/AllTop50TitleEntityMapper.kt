/*
 * Builds an AllTop50Title from an AllTop50TitleEntity by passing each of its four title lists to
 * its own injected mapper. Web comic and web novel lists go to square mappers, and e-comic and
 * e-novel lists go to rectangle mappers.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.AllTop50TitleEntity
import com.melralin.search_filter.models.AllTop50Title
import org.koin.core.KoinComponent
import org.koin.core.inject

class AllTop50TitleEntityMapper  : Mapper<AllTop50TitleEntity, AllTop50Title> () , KoinComponent{

    /**
     * Koin resolves these lazily on first access, so each mapper needs a registered definition
     * before map is called.
     */
    private val squareTop50TitleWebComicEntityMapper: SquareTop50TitleWebComicEntityMapper by inject()
    private val rectangleTop50TitleEComicEntityMapper: RectangleTop50TitleEComicEntityMapper by inject()
    private val squareTop50TitleWebNovelEntityMapper: SquareTop50TitleWebNovelEntityMapper by inject()
    private val rectangleTop50TitleENovelEntityMapper: RectangleTop50TitleENovelEntityMapper by inject()


    /**
     * The arguments are positional, so their order must match AllTop50Title's constructor.
     */
    override fun map(input: AllTop50TitleEntity): AllTop50Title = AllTop50Title(
        squareTop50TitleWebComicEntityMapper.mapList(input.webComicTitleEntities),
        rectangleTop50TitleEComicEntityMapper.mapList(input.eComicTitleEntities),
        squareTop50TitleWebNovelEntityMapper.mapList(input.webNovelTitleEntities),
        rectangleTop50TitleENovelEntityMapper.mapList(input.eNovelTitleEntities),
    )
}
