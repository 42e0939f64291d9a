/*
 * Converts a Top50WebNovelTitleEntity into a Top50SquareTitle by copying its fields one by one.
 * The square thumbnail URL is read out of the entity's thumbnail object and passed first.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.Top50WebNovelTitleEntity
import com.melralin.search_filter.models.Top50SquareTitle

class SquareTop50TitleWebNovelEntityMapper : Mapper<Top50WebNovelTitleEntity, Top50SquareTitle>() {
    override fun map(input: Top50WebNovelTitleEntity): Top50SquareTitle {
        // The arguments are positional, so their order must follow the Top50SquareTitle
        // constructor. The whole thumbnailUrl object is passed as well as its titleSquareUrl.
        return Top50SquareTitle(
            input.thumbnailUrl.titleSquareUrl,
            input.id,
            input.name,
            input.description,
            input.author,
            input.contentType,
            input.status,
            input.thumbnailUrl,
            input.likeCount,
            input.chargeType,
            input.isFullCharge,
            input.rankingTrend,
            input.genreList,
            input.discount
        )
    }
}
