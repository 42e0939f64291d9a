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

/**
 * Builds a web-novel new-release entity from a Title. The content type is always WEBNOVEL and is
 * never read from the input.
 */
class NewReleaseWebNovelEntityMapper : Mapper<Title, NewReleaseWebNovelTitleEntity>() {

    val elasticStatusEntityMapper =
        ElasticStatusEntityMapper()
    val elasticThumbnailEntityMapper =
        ElasticThumbnailEntityMapper()

    override fun map(input: Title): NewReleaseWebNovelTitleEntity {
        // A null status or thumbnail becomes a default-constructed object, so the nested mappers
        // never see null. Category id is always 0 and last episode id always -1.
        return NewReleaseWebNovelTitleEntity(
            remoteId = input.id.defaultZero(),
            remoteName = input.name.defaultEmpty(),
            remoteCopy = input.copy.defaultEmpty(),
            dispStartDt = input.dispStartDt ?: "",
            remoteAuthor = input.author.defaultEmpty(),
            remoteCategoryId = 0,
            remoteContentType = EnumContentType.WEBNOVEL.value,
            remoteStatus = elasticStatusEntityMapper.map(input.status ?: Status()),
            remoteThumbnail = elasticThumbnailEntityMapper.map(input.thumbnailUrl ?: ThumbnailUrl()),
            remoteLastEpisodeId = -1,
            remoteChargeType = input.chargeType.defaultEmpty(),
            remoteIsFullCharge = input.isFullCharge.defaultFalse(),
            remotePopularity = input.popular.defaultZero()
        )
    }
}
