/*
 * Pairs a list of ranked comic titles with a totalCount that is stored separately from itemList's
 * size.
 */
package com.melralin.comic_novel.comic.model

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus

data class EComicRankingTitle(
    val itemList: List<Title>,
    val totalCount: Int
)
{
    /**
     * One ranked entry: display text, a status list, its ranking and rank state, a like count, and
     * the charge fields freeChargeStatus, isFullCharge and discount.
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
        val discount: Int
    )
}
