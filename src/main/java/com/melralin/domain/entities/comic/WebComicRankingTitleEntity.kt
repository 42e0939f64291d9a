/*
 * Immutable models for a ranked list of web comic titles, where each item nests its own rank
 * number and rank state.
 */
package com.melralin.domain.entities.comic

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus

/**
 * totalCount is stored apart from itemList, so it need not equal itemList.size.
 */
data class WebComicRankingTitleEntity(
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
        val isAdultMContent: Boolean,
    ) {
        /**
         * Each title stores its ranking number itself, so the value does not depend on where the
         * title sits in itemList.
         */
        data class RankEntity(
            val state: RankState,
            val ranking: Int,
        )
    }
}
