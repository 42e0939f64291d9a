/*
 * Converts an ENovelTitleEntity into a RectangleTitle, the same shape
 * RectangleTitleEComicEntityMapper produces from e-comics.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.ENovelTitleEntity
import com.melralin.search_filter.models.RectangleTitle

class RectangleTitleENovelEntityMapper : Mapper<ENovelTitleEntity, RectangleTitle>() {
    override fun map(input: ENovelTitleEntity): RectangleTitle {
        // The vertical cover becomes avatarUrl for the rectangle layout, while the whole
        // thumbnailUrl is still copied. Every other field, rankingTrend included, is copied by
        // name without change.
        return RectangleTitle(
            avatarUrl = input.thumbnailUrl.titleVerticalUrl,
            id = input.id,
            name = input.name,
            description = input.description,
            author = input.author,
            favoriteCount = input.favoriteCount,
            contentType = input.contentType,
            status = input.status,
            thumbnailUrl = input.thumbnailUrl,
            likeCount = input.likeCount,
            chargeType = input.chargeType,
            isFullCharge = input.isFullCharge,
            rankingTrend = input.rankingTrend

        )
    }
}
