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
        // The response field copy fills chargeType, while the response chargeType drives
        // freeChargeStatus through mapFreeCharge. Keep these two apart when editing.
        return ENovelRankingTitleEntity(
            list = input.list.defaultEmpty().map { data ->
                TitleEntity(
                    artistName = data.author.defaultEmpty(),
                    imgUrl = data.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
                    titleName = data.name.defaultEmpty(),
                    chargeType = data.copy.defaultEmpty(),
                    titleId = data.id.defaultZero(),
                    titleStatusList = data.status.mapTitleStatus(),
                    likeCount = data.likeCount.defaultZero(),
                    isFullCharge = data.isFullCharge.defaultFalse(),
                    freeChargeStatus = data.chargeType.defaultEmpty().mapFreeCharge(),
                    rank = mapRank(data.rankingTrend.defaultZero()),
                    discountRate = data.disCount?.percentDiscount.defaultZero()
                )
            },
            totalTitle = input.list.defaultEmpty().size
        )
    }

    /**
     * Turns a signed trend into a direction plus a non-negative step count. For example, 3 becomes
     * UP 3, -3 becomes DOWN 3, and 0 becomes NONE 0.
     */
    private fun mapRank(rank : Int) : TitleEntity.RankEntity{
        return when {
            rank > 0 -> TitleEntity.RankEntity(
                rankState = RankState.UP,
                rank = rank
            )

            rank < 0 -> TitleEntity.RankEntity(
                rankState = RankState.DOWN,
                rank = abs(rank)
            )

            else -> TitleEntity.RankEntity(
                rankState = RankState.NONE,
                rank = rank
            )
        }
    }
}
