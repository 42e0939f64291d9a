/*
 * Pairs a list of weekly comic titles with a separately stored total count, so the count can
 * differ from itemList.size.
 */
package com.melralin.comic_novel.comic.model

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus

data class WebComicWeekTitle(
    val itemList: List<Title>,
    val totalCount: Int
) {
    /**
     * Same fields as the ranking Title but without rankState or ranking.
     */
    data class Title(
        val author: String,
        val subject: String,
        val description: String,
        val status: List<TitleStatus>,
        val thumbnailUrl: String,
        val titleId: Int,
        val likeCount: Int,
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val discount: Int,
        val isAdultMContent: Boolean
    )
}
