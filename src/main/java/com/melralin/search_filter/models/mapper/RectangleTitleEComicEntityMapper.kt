package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.EComicTitleEntity
import com.melralin.search_filter.models.RectangleTitle

class RectangleTitleEComicEntityMapper : Mapper<EComicTitleEntity, RectangleTitle>() {
    /**
     * Rectangle layouts take the vertical cover, while the whole thumbnailUrl is still passed
     * along. Display labels reuse entity fields: author as category, favorite count as rating,
     * content type and status.
     */
    override fun map(input: EComicTitleEntity): RectangleTitle {
        return RectangleTitle(
            urlCover = input.thumbnailUrl.titleVerticalUrl,
            id = input.id,
            title = input.name,
            description = input.description,
            categoryLabel = input.author,
            ratingLabel = input.favoriteCount,
            labelPopular = input.contentType,
            valueLabel = input.status,
            thumbnailUrl = input.thumbnailUrl,
            likeCount = input.likeCount,
            chargeType = input.chargeType,
            isFullCharge = input.isFullCharge,
            rankingTrend = input.rankingTrend

        )
    }
}
