/*
 * Converts a Top50ENovelTitleEntity into a Top50RectangleTitle. AllTop50TitleEntityMapper runs it
 * over the e-novel list of the Top 50 result.
 */
package com.melralin.search_filter.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.Top50ENovelTitleEntity
import com.melralin.search_filter.models.Top50RectangleTitle

class RectangleTop50TitleENovelEntityMapper : Mapper<Top50ENovelTitleEntity, Top50RectangleTitle>() {
    override fun map(input: Top50ENovelTitleEntity): Top50RectangleTitle {
        // avatarUrl uses the vertical cover. As in the e-comic Top50 mapper, no favoriteCount is
        // set, while rankingTrend, genreList and discount are copied straight across.
        return Top50RectangleTitle(
            avatarUrl = input.thumbnailUrl.titleVerticalUrl,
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
