/*
 * Converts a novel ranking response into a ranking entity holding one TitleEntity per list item
 * plus the item count. Null fields fall back to defaultEmpty, defaultZero or defaultFalse; title
 * status and free-charge state come from mapTitleStatus and mapFreeCharge, and mapRank splits the
 * signed ranking trend into a direction and a magnitude. A null list gives an empty itemList and
 * totalCount 0.
 */
package com.melralin.repository.novel.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.novel.ENovelRankingTitleEntity
import com.melralin.domain.entities.novel.ENovelRankingTitleEntity.TitleEntity
import com.melralin.remote.entities.novel.NovelRankingResponse
import com.melralin.repository.comic.mapper.mapFreeCharge
import kotlin.math.abs

class ENovelRankingResponseMapper {
    fun map(input: NovelRankingResponse): ENovelRankingTitleEntity {
        // The response field copy fills description, while the response chargeType drives
        // freeChargeStatus through mapFreeCharge. Keep these two apart when editing.
        return ENovelRankingTitleEntity(
            itemList = input.list.defaultEmpty().map { data ->
                TitleEntity(
                    author = data.author.defaultEmpty(),
                    thumbnailUrl = data.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
                    subject = data.name.defaultEmpty(),
                    description = data.copy.defaultEmpty(),
                    titleId = data.id.defaultZero(),
                    status = mapTitleStatus(data.status),
                    likeCount = data.likeCount.defaultZero(),
                    isFullCharge = data.isFullCharge.defaultFalse(),
                    freeChargeStatus = mapFreeCharge(data.chargeType.defaultEmpty()),
                    rankEntity = mapRank(data.rankingTrend.defaultZero()),
                    discount = data.disCount?.percentDiscount.defaultZero()
                )
            },
            totalCount = input.list.defaultEmpty().size
        )
    }

    /**
     * Encodes the sign of the trend as RankState and its size as a non-negative ranking: 3 gives
     * UP with 3, -2 gives DOWN with 2, and 0 gives NONE with 0.
     */
    private fun mapRank(rank : Int) : TitleEntity.RankEntity{
        return when {
            rank > 0 -> TitleEntity.RankEntity(
                state = RankState.UP,
                ranking = rank
            )

            // Taking abs keeps ranking non-negative for a falling title, so callers must read the
            // direction from state, not from the number.
            rank < 0 -> TitleEntity.RankEntity(
                state = RankState.DOWN,
                ranking = abs(rank)
            )

            else -> TitleEntity.RankEntity(
                state = RankState.NONE,
                ranking = rank
            )
        }
    }
}
