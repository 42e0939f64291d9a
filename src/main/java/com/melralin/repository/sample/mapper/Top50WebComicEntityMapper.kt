package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.Top50WebComicTitleEntity
import com.melralin.domain.enums.EnumContentType
import com.melralin.remote.entities.DisCount
import com.melralin.remote.entities.Status
import com.melralin.remote.entities.ThumbnailUrl
import com.melralin.remote.entities.top50.Title

/**
 * Builds a web-comic Top 50 entity from a Title. The content type is always WEBCOMIC, whatever the
 * input holds.
 */
class Top50WebComicEntityMapper : Mapper<Title, Top50WebComicTitleEntity>() {

    val elasticStatusEntityMapper =
        ElasticStatusEntityMapper()
    val elasticThumbnailEntityMapper =
        ElasticThumbnailEntityMapper()
    val discountEntityMapper =
        DiscountEntityMapper()
    val genreEntityMapper =
        GenreEntityMapper()

    override fun map(input: Title): Top50WebComicTitleEntity {
        // Last date is always empty, and vote and popularity are always 0.0 regardless of the
        // Title. A null status, thumbnail or discount becomes a default-constructed object, and a
        // null genre list becomes an empty list, so the nested mappers never receive null.
        return Top50WebComicTitleEntity(
            remoteId = input.id.defaultZero(),
            remoteName = input.name.defaultEmpty(),
            remoteCopy = input.copy.defaultEmpty(),
            remoteLastDate = "",
            remoteAuthor = input.author.defaultEmpty(),
            remoteContentType = EnumContentType.WEBCOMIC.value,
            remoteStatus = elasticStatusEntityMapper.map(input.status ?: Status()),
            remoteThumbnail = elasticThumbnailEntityMapper.map(input.thumbnailUrl ?: ThumbnailUrl()),
            remoteLikeCount = input.likeCount.defaultZero(),
            remoteChargeType = input.chargeType.defaultEmpty(),
            remoteIsFullCharge = input.isFullCharge.defaultFalse(),
            remoteVote = 0.0,
            remotePopularity = 0.0,
            remoteRankingTrend = input.rankingTrend.defaultZero(),
            genreList = genreEntityMapper.mapList(input.genreList ?: arrayListOf()),
            discount = discountEntityMapper.map(input.disCount ?: DisCount())
        )
    }
}
