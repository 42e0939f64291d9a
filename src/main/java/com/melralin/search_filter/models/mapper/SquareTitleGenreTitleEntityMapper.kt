package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.GenreTitleEntity
import com.melralin.search_filter.models.GenreSquareTitle

class SquareTitleGenreTitleEntityMapper : Mapper<GenreTitleEntity, GenreSquareTitle>() {
    /**
     * Square counterpart of RectangleTitleGenreTitleEntityMapper over the same entity; only
     * avatarUrl differs, using the square image. Keep the other fields in step between the two.
     */
    override fun map(input: GenreTitleEntity): GenreSquareTitle {
        return GenreSquareTitle(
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
            relavancy = input.relavancy,
            discount = input.discount
        )
    }
}
