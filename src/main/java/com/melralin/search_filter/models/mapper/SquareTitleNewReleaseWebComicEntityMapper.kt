/*
 * Converts a NewReleaseWebComicTitleEntity into a NewReleaseSquareTitle, the square counterpart of
 * the rectangle new-release mappers.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.NewReleaseWebComicTitleEntity
import com.melralin.search_filter.models.NewReleaseSquareTitle

class SquareTitleNewReleaseWebComicEntityMapper : Mapper<NewReleaseWebComicTitleEntity, NewReleaseSquareTitle>() {
    override fun map(input: NewReleaseWebComicTitleEntity): NewReleaseSquareTitle {
        // avatarUrl takes titleSquareUrl instead of the vertical cover. The remaining fields,
        // dispStartDt and popular included, match the rectangle new-release mappers, with no
        // rankingTrend, relavancy or discount. Keep them in step when adding fields.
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
