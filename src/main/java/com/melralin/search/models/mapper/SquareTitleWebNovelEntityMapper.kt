/*
 * Converts a WebNovelTitleEntity into the SquareTitle card model by copying each field across and
 * adding avatarUrl from the thumbnail. The web comic mapper fills the same fields from the same
 * sources, so cards from both kinds come out shaped alike. A field added to SquareTitle has to be
 * filled in both.
 */
package com.melralin.search.models.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.WebNovelTitleEntity
import com.melralin.search.models.SquareTitle

class SquareTitleWebNovelEntityMapper : Mapper<WebNovelTitleEntity,SquareTitle>() {
    /**
     * avatarUrl copies thumbnailUrl.url, so it always matches thumbnailUrl.url. All other fields,
     * relavancy included, pass through unchanged.
     */
    override fun map(input: WebNovelTitleEntity) = SquareTitle(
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
