package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.WebComicTitleEntity
import com.melralin.search_filter.models.SquareTitle

class SquareTitleWebComicEntityMapper : Mapper<WebComicTitleEntity, SquareTitle>() {
    /**
     * Square layouts take titleSquareUrl as the cover. Display labels reuse entity fields: author
     * as category, favorite count as rating, content type and status.
     */
    override fun map(input: WebComicTitleEntity): SquareTitle {
        return SquareTitle(
            urlCover = input.thumbnailUrl.titleSquareUrl,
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
