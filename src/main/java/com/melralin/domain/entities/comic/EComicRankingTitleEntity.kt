/*
 * Describes a ranked list of comic titles: the entries plus a total count stored apart from the
 * list, each entry carrying rank, status flags, charge state and discount.
 */
package com.melralin.domain.entities.comic

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus

data class EComicRankingTitleEntity(
    val itemList: List<TitleEntity>,
    val totalCount: Int,
) {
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
        val discount: Int,
    ) {
        /**
         * Pairs a title's numeric ranking with its rank state.
         */
        data class RankEntity(
            val state: RankState,
            val ranking: Int
        )
    }

}
