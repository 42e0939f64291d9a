/*
 * Turns an elasticSearch Title hit into an ENovelTitleEntity, using the same field handling as the
 * other elastic title mappers. Scalars go through defaultZero, defaultEmpty or defaultFalse, and
 * dispStartDt and contentType fall back to an empty string through an elvis. The nested status,
 * thumbnail and discount go to this class's own sub-mappers. A missing one is swapped for a newly
 * built remote object, so each sub-mapper always receives a non-null value.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.ENovelTitleEntity
import com.melralin.remote.entities.DisCount
import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.melralin.remote.entities.elasticSearch.Title

class ElasticENovelEntityMapper : Mapper<Title, ENovelTitleEntity>() {

    /**
     * These sub-mappers are created once per instance of this mapper.
     */
    val elasticStatusEntityMapper = ElasticStatusEntityMapper()
    val elasticThumbnailEntityMapper = ElasticThumbnailEntityMapper()
    val discountEntityMapper = DiscountEntityMapper()

    /**
     * The unnamed 0 sets the constructor parameter right after relavancy. Kotlin allows it here
     * only because the named arguments before it sit in declaration order, so moving any of them
     * breaks compilation.
     */
    override fun map(input: Title): ENovelTitleEntity =
            ENovelTitleEntity(
                    id = defaultZero(input.id),
                    name = defaultEmpty(input.name),
                    description = defaultEmpty(input.copy),
                    dispStartDt = input.dispStartDt ?: "",
                    author = defaultEmpty(input.author),
                    favoriteCount = defaultZero(input.favoriteCount),
                    contentType = input.contentType ?: "",
                    status = elasticStatusEntityMapper.map(input.status
                            ?: Status()),
                    thumbnailUrl = elasticThumbnailEntityMapper.map(input.thumbnailUrl
                            ?: ThumbnailUrl()),
                    likeCount = defaultZero(input.likeCount),
                    chargeType = defaultEmpty(input.chargeType),
                    isFullCharge = defaultFalse(input.isFullCharge),
                    popular = defaultZero(input.popular),
                    relavancy = defaultZero(input.relavancy),
                    0,
                    discount = discountEntityMapper.map(input.disCount ?: DisCount())
            )
}
