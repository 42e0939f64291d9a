/*
 * Maps a newRelease Title to a NewReleaseEComicTitleEntity. It reads id, name, copy, dispStartDt,
 * author, the charge fields and popular from the input, and maps status and thumbnail through this
 * instance's own Elastic sub-mappers.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.NewReleaseEComicTitleEntity
import com.melralin.domain.enums.EnumContentType
import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.melralin.remote.entities.newRelease.Title

class NewReleaseEComicEntityMapper : Mapper<Title, NewReleaseEComicTitleEntity>() {
    val elasticStatusEntityMapper = ElasticStatusEntityMapper()
    val elasticThumbnailEntityMapper = ElasticThumbnailEntityMapper()
    /**
     * contentType is always EnumContentType.ECOMIC.value, favoriteCount is always 0 and likeCount
     * is always -1; none of these is read from the input, and no discount is mapped. A missing
     * status or thumbnail is replaced by a freshly constructed remote object first.
     */
    override fun map(input: Title): NewReleaseEComicTitleEntity =
            NewReleaseEComicTitleEntity(
                    id = defaultZero(input.id),
                    name = defaultEmpty(input.name),
                    description = defaultEmpty(input.copy),
                    dispStartDt = input.dispStartDt ?: "",
                    author = defaultEmpty(input.author),
                    favoriteCount = 0,
                    contentType = EnumContentType.ECOMIC.value,
                    status = elasticStatusEntityMapper.map(input.status
                            ?: Status()),
                    thumbnailUrl = elasticThumbnailEntityMapper.map(input.thumbnailUrl
                            ?: ThumbnailUrl()),
                    likeCount = -1,
                    chargeType = defaultEmpty(input.chargeType),
                    isFullCharge = defaultFalse(input.isFullCharge),
                    popular = defaultZero(input.popular)
            )
}
