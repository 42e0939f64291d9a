/*
 * Maps a ranking API response to the domain ranking entity. Each title is built like in the other
 * list mappers, with an added rank movement derived from the signed rankingTrend. Response order
 * is kept, and totalCount is the number of received titles.
 */
package com.melralin.repository.comic.mapper

import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.comic.WebComicRankingTitleEntity
import com.melralin.remote.entities.comic.ComicRankingResponse
import kotlin.math.abs

internal class WebComicRankingResponseMapper {
    fun map(input: ComicRankingResponse): WebComicRankingTitleEntity {
        val list = input.list.defaultEmpty().map {
            val author = it.author.defaultEmpty()
            val title = it.name.defaultEmpty()
            val thumbnail = it.thumbnailUrl?.titleSquareUrl.defaultEmpty()
            val titleId = it.id.defaultZero()
            val likeCount = it.likeCount.defaultZero()
            val tag = it.copy.defaultEmpty()
            val freeCharge = it.isFullCharge.defaultFalse()
            val chargeType = mapFreeCharge(it.chargeType.defaultEmpty())
            // A null trend is read as zero, which mapRank reports as NONE.
            val trend = mapRank(it.rankingTrend.defaultZero())
            val status = mapTitleStatus(it.status)

            val discountPercentage = it.disCount?.percentDiscount.defaultZero()
            // Adult requires both the title flag and DeviceUtil.isPlusSwitch(); the switch is only
            // consulted when the flag is true.
            val isAdult = if (it.isAdultMContent.defaultFalse() && DeviceUtil.isPlusSwitch()) true else false

            // The positional arguments rely on the constructor's parameter order, so changing that
            // order breaks this call.
            WebComicRankingTitleEntity.TitleEntity(
                author,
                title,
                tag,
                status,
                thumbnail,
                titleId = titleId,
                likeCount = likeCount,
                rankEntity = trend,
                freeChargeStatus = chargeType,
                isFullCharge = freeCharge,
                discount = discountPercentage,
                isAdultMContent = isAdult,
            )
        }
        return WebComicRankingTitleEntity(
            list,
            totalCount = input.list.defaultEmpty().size
        )
    }

    /**
     * The sign gives the direction and the absolute value gives the step count: 3 gives UP 3, -2
     * gives DOWN 2, and 0 gives NONE 0.
     */
    private fun mapRank(rank: Int): WebComicRankingTitleEntity.TitleEntity.RankEntity {
        return when {
            rank > 0 -> WebComicRankingTitleEntity.TitleEntity.RankEntity(RankState.UP, rank)
            rank < 0 -> WebComicRankingTitleEntity.TitleEntity.RankEntity(RankState.DOWN, abs(rank))
            else -> WebComicRankingTitleEntity.TitleEntity.RankEntity(RankState.NONE, rank)
        }
    }
}
