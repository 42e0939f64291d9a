package com.melralin.search.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.DiscountEntity
import com.melralin.domain.entities.RecommendTitleEntity
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity
import com.melralin.search.models.SquareTitle

class SquareTitleRecommendEntityMapper : Mapper<RecommendTitleEntity,SquareTitle>() {
    /**
     * A recommended title has one image url, so it fills avatarUrl and every thumbnail size alike.
     * Missing fields get empty, zero or default values, and relavancy falls back to SquareTitle's
     * own default.
     */
    override fun map(input: RecommendTitleEntity) = SquareTitle(
        avatarUrl = input.url,
        id = input.id,
        name = input.name,
        description = "",
        author = input.author,
        favoriteCount = 0,
        contentType = input.contentType,
        status = StatusEntity(),
        thumbnailUrl = ThumbnailUrlEntity(
            url = input.url,
            titleSquareUrl = input.url,
            titleVerticalUrl = input.url,
            titleHorizontalUrl = input.url,
            titleMediumUrl = input.url,
            titleLargeUrl = input.url
        ),
        likeCount = 0L,
        chargeType = "",
        isFullCharge = false,
        popular = 0.0,
        discount = DiscountEntity()
    )
}
