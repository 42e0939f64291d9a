package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.Top50EComicTitleEntity
import com.melralin.search_filter.models.Top50RectangleTitle

class RectangleTop50TitleEComicEntityMapper : Mapper<Top50EComicTitleEntity, Top50RectangleTitle>() {
    /**
     * Vertical cover for rectangle rows. Unlike the non-Top50 mappers, no ratingLabel is set. The
     * entity's discount goes into discountEntity, and genreList is passed through.
     */
    override fun map(input: Top50EComicTitleEntity): Top50RectangleTitle {
        return Top50RectangleTitle(
            urlCover = input.thumbnailUrl.titleVerticalUrl,
            id = input.id,
            title = input.name,
            description = input.description,
            categoryLabel = input.author,
            labelPopular = input.contentType,
            valueLabel = input.status,
            thumbnailUrl = input.thumbnailUrl,
            likeCount = input.likeCount,
            chargeType = input.chargeType,
            isFullCharge = input.isFullCharge,
            rankingTrend = input.rankingTrend,
            genreList = input.genreList,
            discountEntity = input.discount
        )
    }
}
