/*
 * Holds a list of ranked web-novel titles plus a separate totalCount as immutable data classes;
 * each TitleEntity nests a RankEntity for its position.
 */
package com.melralin.domain.entities.novel

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus

data class WebNovelRankingTitleEntity(
    val itemList: List<TitleEntity>,
    val totalCount: Int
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
        val discount: Int
    ) {
        /**
         * Pairs a RankState with an Int ranking; as a data class, two instances are equal only
         * when both values match.
         */
        data class RankEntity(val state: RankState,
                              val ranking: Int)
    }
}
