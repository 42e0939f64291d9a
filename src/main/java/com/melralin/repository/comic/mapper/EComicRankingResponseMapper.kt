/*
 * Turns a comic ranking response into a ranking entity with one title entity per entry, in
 * response order. Missing fields get empty, zero or false defaults. The signed ranking trend is
 * split by mapRank into a direction and a non-negative size of move.
 */
package com.melralin.repository.comic.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.comic.EComicRankingTitleEntity
import com.melralin.remote.entities.comic.ComicRankingResponse
import kotlin.math.abs

class EComicRankingResponseMapper {

    fun map(
        input: ComicRankingResponse
    ): EComicRankingTitleEntity {
        // totalCount is the size of the same list that is mapped, so it always equals list.size.
        return EComicRankingTitleEntity(
            itemList = input.list.defaultEmpty().map {
                EComicRankingTitleEntity.TitleEntity(
                    author = it.author.defaultEmpty(),
                    subject = it.name.defaultEmpty(),
                    description = it.editorDescription.defaultEmpty(),
                    status = mapTitleStatus(it.status),
                    thumbnailUrl = it.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
                    titleId = it.id.defaultZero(),
                    likeCount = it.likeCount.defaultZero(),
                    rankEntity = mapRank(it.rankingTrend.defaultZero()),
                    freeChargeStatus = mapFreeCharge(it.chargeType.defaultEmpty()),
                    isFullCharge = it.isFullCharge.defaultFalse(),
                    discount = it.disCount?.percentDiscount.defaultZero(),
                )
            },
            totalCount = input.list.defaultEmpty().size
        )
    }

    /**
     * Receives the trend after null has become zero, so a missing trend ends up as NONE with
     * ranking 0.
     */
    private fun mapRank(rank: Int): EComicRankingTitleEntity.TitleEntity.RankEntity {
        return when {
            // A trend of 2 gives UP with ranking 2.
            rank > 0 -> EComicRankingTitleEntity.TitleEntity.RankEntity(
                state = RankState.UP,
                ranking = rank
            )

            // A trend of -3 gives DOWN with ranking 3, so ranking holds the size of the move and
            // state holds its direction.
            rank < 0 -> EComicRankingTitleEntity.TitleEntity.RankEntity(
                state = RankState.DOWN,
                ranking = abs(rank)
            )

            else -> EComicRankingTitleEntity.TitleEntity.RankEntity(
                state = RankState.NONE,
                ranking = rank
            )
        }
    }
}
