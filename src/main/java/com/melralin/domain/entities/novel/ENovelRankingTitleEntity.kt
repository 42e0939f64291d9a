/*
 * Immutable page of ranked titles: a list of title entries plus a total count. The count is stored
 * separately from itemList and is not derived from its size.
 */
package com.melralin.domain.entities.novel

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus

data class ENovelRankingTitleEntity(
    val itemList: List<TitleEntity>,
    val totalCount: Int
) {
    /**
     * One ranked title, holding its status list, like count, rank, free-charge status, full-charge
     * flag and discount.
     */
    data class TitleEntity(
        val author: String,
        val subject: String,
        val description: String,
        val status: List<TitleStatus>,
        val thumbnailUrl: String,
        val titleId: Int,
        val likeCount: Int,
        val rankEntity: RankEntity,
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val discount: Int
    ) {
        data class RankEntity(
            val state: RankState,
            val ranking: Int
        )
    }
}
