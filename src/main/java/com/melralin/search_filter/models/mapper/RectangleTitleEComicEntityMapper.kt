package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.EComicTitleEntity
import com.melralin.search_filter.models.RectangleTitle

class RectangleTitleEComicEntityMapper : Mapper<EComicTitleEntity, RectangleTitle>() {
    /**
     * Rectangle layouts take the vertical cover, while the whole thumbnailUrl is still passed
     * along. The other fields (author, favorite count,
     * content type and status) are copied by name.
     */
    override fun map(input: EComicTitleEntity): RectangleTitle {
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
