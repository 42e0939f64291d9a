/*
 * Turns an elasticSearch Title hit into an EComicTitleEntity. Scalar fields pass through
 * defaultZero, defaultEmpty or defaultFalse, while dispStartDt and contentType fall back to an
 * empty string through an elvis. The status, thumbnail and discount objects go to the three
 * sub-mappers this class holds. A missing one is first replaced by a freshly constructed remote
 * object, so each sub-mapper always gets a non-null input.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.EComicTitleEntity
import com.melralin.remote.entities.DisCount
import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.melralin.remote.entities.elasticSearch.Title

class ElasticEComicEntityMapper : Mapper<Title, EComicTitleEntity>() {

    /**
     * Each instance of this mapper creates its own set of sub-mappers.
     */
    val elasticStatusEntityMapper = ElasticStatusEntityMapper()
    val elasticThumbnailEntityMapper = ElasticThumbnailEntityMapper()
    val discountEntityMapper = DiscountEntityMapper()

    /**
     * The bare 0 fills whichever constructor parameter follows relavancy. Kotlin accepts a
     * positional argument after named ones only while those stay in declaration order, so
     * reordering the named arguments above it stops this from compiling.
     */
    override fun map(input: Title): EComicTitleEntity =
            EComicTitleEntity(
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
