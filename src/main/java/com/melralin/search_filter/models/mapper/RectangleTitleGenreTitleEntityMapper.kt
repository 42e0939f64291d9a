/*
 * Converts a GenreTitleEntity into a GenreRectangleTitle. SquareTitleGenreTitleEntityMapper reads
 * the same entity and differs only in choosing the square image.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.GenreTitleEntity
import com.melralin.search_filter.models.GenreRectangleTitle

class RectangleTitleGenreTitleEntityMapper : Mapper<GenreTitleEntity, GenreRectangleTitle>() {
    override fun map(input: GenreTitleEntity): GenreRectangleTitle {
        // avatarUrl takes the vertical cover. Unlike the plain title mappers, this copies
        // dispStartDt, popular, relavancy and discount and sets no rankingTrend. Keep these fields
        // in step with the square genre mapper.
        return GenreRectangleTitle(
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
            relavancy = input.relavancy,
            discount = input.discount
        )
    }
}
