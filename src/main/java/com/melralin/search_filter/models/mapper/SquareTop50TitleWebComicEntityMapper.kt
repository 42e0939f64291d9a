package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.Top50WebComicTitleEntity
import com.melralin.search_filter.models.Top50SquareTitle

class SquareTop50TitleWebComicEntityMapper : Mapper<Top50WebComicTitleEntity, Top50SquareTitle>() {
    /**
     * Square cover for Top50 web rows. No favoriteCount is set, and the entity's discount goes into
     * discount. AllTop50TitleEntityMapper uses this mapper for both web comic and web novel
     * lists.
     */
    override fun map(input: Top50WebComicTitleEntity): Top50SquareTitle {
        return Top50SquareTitle(
            avatarUrl = input.thumbnailUrl.titleSquareUrl,
            id = input.id,
            name = input.name,
            description = input.description,
            author = input.author,
            contentType = input.contentType,
            status = input.status,
            thumbnailUrl = input.thumbnailUrl,
            likeCount = input.likeCount,
            chargeType = input.chargeType,
            isFullCharge = input.isFullCharge,
            rankingTrend = input.rankingTrend,
            genreList = input.genreList,
            discount = input.discount
        )
    }
}
