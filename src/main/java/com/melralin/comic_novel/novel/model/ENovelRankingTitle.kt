/*
 * Immutable holders for a ranked novel list: Title entries with rank, rank state, pricing flags
 * and discount, plus a total count.
 */
package com.melralin.comic_novel.novel.model

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus

/**
 * totalCount is kept as given, not derived from itemList.size, so the two may differ.
 */
data class ENovelRankingTitle(
    val itemList: List<Title>,
    val totalCount: Int
) {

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
