/*
 * Converts a WebNovelTitleEntity into a SquareTitle, the same output type
 * SquareTitleWebComicEntityMapper builds from web comics.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.WebNovelTitleEntity
import com.melralin.search_filter.models.SquareTitle

class SquareTitleWebNovelEntityMapper : Mapper<WebNovelTitleEntity, SquareTitle>() {
    override fun map(input: WebNovelTitleEntity): SquareTitle {
        // avatarUrl takes the square cover, where the rectangle mappers take titleVerticalUrl. The
        // whole thumbnailUrl and every other field, rankingTrend included, are copied by name
        // without change.
        return SquareTitle(
            avatarUrl = input.thumbnailUrl.titleSquareUrl,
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
