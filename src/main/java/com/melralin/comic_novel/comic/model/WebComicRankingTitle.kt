/*
 * Pairs a page of ranked comic titles with a total count that is stored separately rather than
 * derived from the list size.
 */
package com.melralin.comic_novel.comic.model

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus

data class WebComicRankingTitle(
    val itemList: List<Title>,
    val totalCount: Int
) {
    /**
     * Matches WebComicWeekTitle.Title field for field, plus rankState and ranking for the title's
     * position in the chart.
     */
    data class Title(
        val author: String,
        val subject: String,
        val description: String,
        val status: List<TitleStatus>,
        val thumbnailUrl: String,
        val titleId: Int,
        val likeCount: Int,
        val rankState: RankState,
        val ranking: Int,
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val discount: Int,
        val isAdultMContent: Boolean
    )
}
