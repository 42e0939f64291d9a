package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.WebComicTitleEntity
import com.melralin.search_filter.models.SquareTitle

class SquareTitleWebComicEntityMapper : Mapper<WebComicTitleEntity, SquareTitle>() {
    /**
     * Square layouts take titleSquareUrl as the cover. The other fields (author, favorite count,
     * content type and status) are copied by name.
     */
    override fun map(input: WebComicTitleEntity): SquareTitle {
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
