package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.Top50EComicTitleEntity
import com.melralin.search_filter.models.Top50RectangleTitle

class RectangleTop50TitleEComicEntityMapper : Mapper<Top50EComicTitleEntity, Top50RectangleTitle>() {
    /**
     * Vertical cover for rectangle rows. Unlike the non-Top50 mappers, no favoriteCount is set. The
     * entity's discount goes into discount, and genreList is passed through.
     */
    override fun map(input: Top50EComicTitleEntity): Top50RectangleTitle {
        return Top50RectangleTitle(
            avatarUrl = input.thumbnailUrl.titleVerticalUrl,
            id = input.id,
            name = input.name,
            description = input.description,
            author = input.author,
            contentType = input.contentType,
            status = input.status,
            thumbnailUrl = input.thumbnailUrl,
            likeCount = input.likeCount,
            chargeType = input.chargeType,
            isFullCharge = input.isFullCharge,
            rankingTrend = input.rankingTrend,
            genreList = input.genreList,
            discount = input.discount
        )
    }
}
