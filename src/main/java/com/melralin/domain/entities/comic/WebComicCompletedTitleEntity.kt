/*
 * Immutable models for a list of completed web comic titles, where each nested item holds display
 * text, pricing flags and optional dates.
 */
package com.melralin.domain.entities.comic

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import java.util.Date

/**
 * totalCount is passed in separately rather than computed from itemList, so it can differ from
 * itemList.size.
 */
data class WebComicCompletedTitleEntity(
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
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val genreList: List<String>,
        val dateUpdate: Date?,
        val openTitleDate: Date?,
        val isRewardCoin: Boolean,
        val discount: Int,
        val isAdultMContent: Boolean,
    )
}
