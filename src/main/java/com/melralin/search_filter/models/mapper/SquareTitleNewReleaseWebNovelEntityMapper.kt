/*
 * Converts a NewReleaseWebNovelTitleEntity into a NewReleaseSquareTitle, setting the same fields
 * as the web comic new-release mapper.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.NewReleaseWebNovelTitleEntity
import com.melralin.search_filter.models.NewReleaseSquareTitle

class SquareTitleNewReleaseWebNovelEntityMapper : Mapper<NewReleaseWebNovelTitleEntity, NewReleaseSquareTitle>() {
    override fun map(input: NewReleaseWebNovelTitleEntity): NewReleaseSquareTitle {
        // The square image becomes avatarUrl while the whole thumbnailUrl is still copied
        // alongside it. dispStartDt, popular and the charge fields pass through unchanged, and no
        // rankingTrend, relavancy or discount is set.
        return NewReleaseSquareTitle(
            avatarUrl = input.thumbnailUrl.titleSquareUrl,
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
