/*
 * Converts a top-50 Title from the remote layer into a Top50EComicTitleEntity whose content type
 * is fixed to ECOMIC. Scalar fields go through the defaultZero, defaultEmpty and defaultFalse
 * helpers. Status, thumbnail, discount and genres are delegated to four sub-mappers kept as fields
 * and reused on every call. Unlike the new-release mappers in this package, likeCount is read from
 * the Title rather than set to a constant, and rankingTrend is carried over as well.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.Top50EComicTitleEntity
import com.melralin.domain.enums.EnumContentType
import com.melralin.remote.entities.DisCount
import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.melralin.remote.entities.top50.Title

class Top50EComicEntityMapper : Mapper<Title, Top50EComicTitleEntity>() {

    /**
     * Created once with this mapper; it converts the Title's status.
     */
    val elasticStatusEntityMapper =
        ElasticStatusEntityMapper()
    /**
     * Converts the Title's thumbnailUrl and is reused across calls.
     */
    val elasticThumbnailEntityMapper =
        ElasticThumbnailEntityMapper()
    /**
     * Converts the Title's disCount field into the entity's discount.
     */
    val discountEntityMapper =
        DiscountEntityMapper()
    /**
     * Applied to the whole genre list through its mapList call.
     */
    val genreEntityMapper =
        GenreEntityMapper()

    /**
     * The Title's copy field becomes description, and likeCount and rankingTrend each pass through
     * defaultZero.
     */
    override fun map(input: Title): Top50EComicTitleEntity {
        // dispStartDt is always empty, and popular and relavancy are always 0.0 regardless of the
        // Title. A null status, thumbnail or discount becomes a default-constructed object, and a
        // null genre list becomes an empty list, so the nested mappers never receive null.
        return Top50EComicTitleEntity(
            id = input.id.defaultZero(),
            name = input.name.defaultEmpty(),
            description = input.copy.defaultEmpty(),
            dispStartDt = "",
            author = input.author.defaultEmpty(),
            contentType = EnumContentType.ECOMIC.value,
            status = elasticStatusEntityMapper.map(input.status ?: Status()),
            thumbnailUrl = elasticThumbnailEntityMapper.map(input.thumbnailUrl ?: ThumbnailUrl()),
            likeCount = input.likeCount.defaultZero(),
            chargeType = input.chargeType.defaultEmpty(),
            isFullCharge = input.isFullCharge.defaultFalse(),
            popular = 0.0,
            relavancy = 0.0,
            rankingTrend = input.rankingTrend.defaultZero(),
            genreList = genreEntityMapper.mapList(input.genreList ?: arrayListOf()),
            discount = discountEntityMapper.map(input.disCount ?: DisCount())
        )
    }
}
