/*
 * Converts a NewReleaseEComicTitleEntity into a NewReleaseRectangleTitle, setting the same fields
 * as RectangleTitleNewReleaseENovelEntityMapper.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.NewReleaseEComicTitleEntity
import com.melralin.search_filter.models.NewReleaseRectangleTitle

class RectangleTitleNewReleaseEComicEntityMapper : Mapper<NewReleaseEComicTitleEntity, NewReleaseRectangleTitle>() {
    override fun map(input: NewReleaseEComicTitleEntity): NewReleaseRectangleTitle {
        // avatarUrl takes the vertical cover for the rectangle layout. New-release titles carry
        // dispStartDt and popular instead of rankingTrend. Unlike the genre mappers, they set no
        // relavancy or discount.
        return NewReleaseRectangleTitle(
            avatarUrl = input.thumbnailUrl.titleVerticalUrl,
            id = input.id,
            name = input.name,
            description = input.description,
            dispStartDt = input.dispStartDt,
            author = input.author,
            favoriteCount = input.favoriteCount,
            contentType = input.contentType,
            status = input.status,
            thumbnailUrl = input.thumbnailUrl,
            likeCount = input.likeCount,
            chargeType = input.chargeType,
            isFullCharge = input.isFullCharge,
            popular = input.popular,
        )
    }
}
