/*
 * Immutable data holder for ranked web-novel titles, pairing itemList with a totalCount that
 * nothing here keeps equal to the list size.
 */
package com.melralin.comic_novel.novel.model

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus

data class WebNovelRankingTitle(
    val itemList: List<Title>,
    val totalCount: Int,
) {
    /**
     * Each entry adds ranking and rankState; no field here is nullable.
     */
    data class Title(
        val author : String,
        val subject : String,
        val description : String,
        val status: List<TitleStatus>,
        val thumbnailUrl: String,
        val titleId: Int,
        val likeCount: Int,
        val rankState: RankState,
        val ranking: Int,
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val discount: Int,
    )
}
