/*
 * Converts a novel ranking response into the domain entity, mapping each title with defaults for
 * absent fields and turning the signed rankingTrend into a direction plus a distance. Unlike the
 * completed and weekly mappers, mapFreeCharge here comes from the comic mapper package import,
 * which takes precedence over the same-named function in this package.
 */
package com.melralin.repository.novel.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.novel.WebNovelRankingTitleEntity
import com.melralin.remote.entities.novel.NovelRankingResponse
import com.melralin.repository.comic.mapper.mapFreeCharge
import kotlin.math.abs

class WebNovelRankingResponseMapper {

    fun map(input: NovelRankingResponse): WebNovelRankingTitleEntity {
        // An absent rankingTrend is treated as 0, so such titles get RankState.NONE.
        val titles = input.list
            .defaultEmpty()
            .map { title ->
                WebNovelRankingTitleEntity.TitleEntity(
                    author = title.author.defaultEmpty(),
                    subject = title.name.defaultEmpty(),
                    description = title.copy.defaultEmpty(),
                    status = mapTitleStatus(title.status),
                    thumbnailUrl = title.thumbnailUrl?.titleSquareUrl.defaultEmpty(),
                    titleId = title.id.defaultZero(),
                    likeCount = title.likeCount.defaultZero(),
                    rankEntity = mapRank(title.rankingTrend.defaultZero()),
                    freeChargeStatus = mapFreeCharge(title.chargeType.defaultEmpty()),
                    isFullCharge = title.isFullCharge.defaultFalse(),
                    discount = title.disCount?.percentDiscount.defaultZero()
                )
            }
        // totalCount counts the titles in this response and matches itemList.size.
        return WebNovelRankingTitleEntity(
            itemList = titles,
            totalCount = input.list.defaultEmpty().size
        )
    }

    /**
     * The sign picks the direction and the magnitude is kept: 5 gives UP 5, -3 gives DOWN 3, and 0
     * gives NONE 0.
     */
    private fun mapRank(rank: Int) = when {
        rank > 0 -> {
            WebNovelRankingTitleEntity.TitleEntity.RankEntity(
                state = RankState.UP,
                ranking = rank
            )
        }
        rank < 0 -> {
            WebNovelRankingTitleEntity.TitleEntity.RankEntity(
                state = RankState.DOWN,
                ranking = abs(rank)
            )
        }
        else -> {
            WebNovelRankingTitleEntity.TitleEntity.RankEntity(
                state = RankState.NONE,
                ranking = rank
            )
        }
    }
}
