/*
 * Converts a new-release Title from the remote layer into a NewReleaseWebNovelTitleEntity whose
 * content type is fixed to WEBNOVEL. Scalar fields go through the defaultZero, defaultEmpty and
 * defaultFalse helpers. Status and thumbnail are delegated to two sub-mappers kept as fields, so
 * one instance can be reused across many map calls.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.NewReleaseWebNovelTitleEntity
import com.melralin.domain.enums.EnumContentType
import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.melralin.remote.entities.newRelease.Title

class NewReleaseWebNovelEntityMapper : Mapper<Title, NewReleaseWebNovelTitleEntity>() {

    /**
     * Created once with this mapper and reused on each call to convert the Title's status.
     */
    val elasticStatusEntityMapper =
        ElasticStatusEntityMapper()
    /**
     * Reused the same way to convert the Title's thumbnailUrl.
     */
    val elasticThumbnailEntityMapper =
        ElasticThumbnailEntityMapper()

    /**
     * The Title's copy field becomes description, and a null dispStartDt is replaced by an empty
     * string through the elvis operator.
     */
    override fun map(input: Title): NewReleaseWebNovelTitleEntity {
        // A null status or thumbnail becomes a default-constructed object, so the nested mappers
        // never see null. Favorite count is always 0 and like count always -1.
        return NewReleaseWebNovelTitleEntity(
            id = input.id.defaultZero(),
            name = input.name.defaultEmpty(),
            description = input.copy.defaultEmpty(),
            dispStartDt = input.dispStartDt ?: "",
            author = input.author.defaultEmpty(),
            favoriteCount = 0,
            contentType = EnumContentType.WEBNOVEL.value,
            status = elasticStatusEntityMapper.map(input.status ?: Status()),
            thumbnailUrl = elasticThumbnailEntityMapper.map(input.thumbnailUrl ?: ThumbnailUrl()),
            likeCount = -1,
            chargeType = input.chargeType.defaultEmpty(),
            isFullCharge = input.isFullCharge.defaultFalse(),
            popular = input.popular.defaultZero()
        )
    }
}
