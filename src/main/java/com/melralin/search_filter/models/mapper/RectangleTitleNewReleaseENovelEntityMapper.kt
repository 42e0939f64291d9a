/*
 * Converts a NewReleaseENovelTitleEntity into a NewReleaseRectangleTitle, setting the same fields
 * as the e-comic new-release mapper.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.NewReleaseENovelTitleEntity
import com.melralin.search_filter.models.NewReleaseRectangleTitle

class RectangleTitleNewReleaseENovelEntityMapper : Mapper<NewReleaseENovelTitleEntity, NewReleaseRectangleTitle>() {
    override fun map(input: NewReleaseENovelTitleEntity): NewReleaseRectangleTitle {
        // The vertical cover becomes avatarUrl while the whole thumbnailUrl is still copied.
        // dispStartDt and popular are copied, and rankingTrend, relavancy and discount are left
        // out. The square new-release mappers differ only in using titleSquareUrl.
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
