/*
 * Turns an elasticSearch Title hit into a WebNovelTitleEntity with the same rules as the other
 * elastic title mappers. Scalar fields go through defaultZero, defaultEmpty or defaultFalse, and
 * dispStartDt and contentType drop to an empty string via an elvis. Status, thumbnail and discount
 * are mapped by this class's sub-mappers. A null one is replaced beforehand by a freshly
 * constructed remote object, so each sub-mapper always gets an input.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.WebNovelTitleEntity
import com.melralin.remote.entities.DisCount
import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.melralin.remote.entities.elasticSearch.Title

class ElasticWebNovelEntityMapper : Mapper<Title, WebNovelTitleEntity>() {

    /**
     * The three sub-mappers belong to this instance alone.
     */
    val elasticStatusEntityMapper = ElasticStatusEntityMapper()
    val elasticThumbnailEntityMapper = ElasticThumbnailEntityMapper()
    val discountEntityMapper = DiscountEntityMapper()

    /**
     * The bare 0 fills the constructor parameter after relavancy. A positional argument may follow
     * named ones in Kotlin only while those stay in declaration order, so changing the order above
     * it breaks compilation.
     */
    override fun map(input: Title): WebNovelTitleEntity =
            WebNovelTitleEntity(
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
