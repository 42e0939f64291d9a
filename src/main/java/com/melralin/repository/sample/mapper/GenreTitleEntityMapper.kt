/*
 * Turns a genre-API Title into a GenreTitleEntity with the same field layout as the elastic title
 * mappers, reusing the Elastic status and thumbnail mappers and the discount mapper. Unlike those
 * mappers, dispStartDt and contentType go through defaultEmpty rather than an elvis, and no
 * unnamed 0 argument is passed. A missing status, thumbnail or discount is replaced by a freshly
 * built remote object before its sub-mapper runs.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.GenreTitleEntity
import com.melralin.remote.entities.DisCount
import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.melralin.remote.entities.genre.Title

class GenreTitleEntityMapper : Mapper<Title, GenreTitleEntity>() {

    val elasticStatusEntityMapper = ElasticStatusEntityMapper()
    val elasticThumbnailEntityMapper = ElasticThumbnailEntityMapper()
    val discountEntityMapper = DiscountEntityMapper()

    /**
     * Every argument here is named, so their order does not have to match the constructor's
     * parameter order.
     */
    override fun map(input: Title): GenreTitleEntity =
            GenreTitleEntity(
                    id = defaultZero(input.id),
                    name = defaultEmpty(input.name),
                    description = defaultEmpty(input.copy),
                    dispStartDt = defaultEmpty(input.dispStartDt),
                    author = defaultEmpty(input.author),
                    favoriteCount = defaultZero(input.favoriteCount),
                    contentType = defaultEmpty(input.contentType),
                    status = elasticStatusEntityMapper.map(input.status
                            ?: Status()),
                    thumbnailUrl = elasticThumbnailEntityMapper.map(input.thumbnailUrl
                            ?: ThumbnailUrl()),
                    likeCount = defaultZero(input.likeCount),
                    chargeType = defaultEmpty(input.chargeType),
                    isFullCharge = defaultFalse(input.isFullCharge),
                    popular = defaultZero(input.popular),
                    relavancy = defaultZero(input.relavancy),
                    discount = discountEntityMapper.map(input.disCount ?: DisCount())
            )
}
