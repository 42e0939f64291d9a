/*
 * Turns an elasticSearch Title hit into a WebComicTitleEntity. Plain fields are passed through
 * defaultZero, defaultEmpty or defaultFalse, except dispStartDt and contentType, which use an
 * elvis to an empty string. The status, thumbnail and discount objects are handed to the three
 * sub-mappers held by this class. Any that is missing is first replaced by a newly constructed
 * remote object, so the sub-mappers always receive a non-null value.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.WebComicTitleEntity
import com.melralin.remote.entities.DisCount
import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.melralin.remote.entities.elasticSearch.Title

class ElasticWebComicEntityMapper : Mapper<Title, WebComicTitleEntity>() {

    /**
     * Every instance of this mapper builds its own sub-mappers.
     */
    val elasticStatusEntityMapper = ElasticStatusEntityMapper()
    val elasticThumbnailEntityMapper = ElasticThumbnailEntityMapper()
    val discountEntityMapper = DiscountEntityMapper()

    /**
     * The positional 0 lands on the constructor parameter that follows relavancy. Kotlin accepts
     * it only while the named arguments before it keep their declaration order, so reordering them
     * makes this fail to compile.
     */
    override fun map(input: Title): WebComicTitleEntity =
            WebComicTitleEntity(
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
