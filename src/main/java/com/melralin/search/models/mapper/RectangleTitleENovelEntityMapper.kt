package com.melralin.search.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.ENovelTitleEntity
import com.melralin.search.models.RectangleTitle

internal class RectangleTitleENovelEntityMapper : Mapper<ENovelTitleEntity,RectangleTitle>() {
    /**
     * avatarUrl and thumbnailUrl both come from input.thumbnailUrl, so avatarUrl always equals
     * thumbnailUrl.url; change them together. Every other field is copied unchanged.
     */
    override fun map(input: ENovelTitleEntity) = RectangleTitle(
        avatarUrl = input.thumbnailUrl.url,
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
        popular = input.popular,
        relavancy = input.relavancy,
        discount = input.discount
    )
}
