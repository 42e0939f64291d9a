/*
 * Plain immutable data for a weekly web comic listing: a list of title records plus a total count
 * held separately from the list size, with each title carrying display text, statuses, pricing
 * flags and a discount value.
 */
package com.melralin.domain.entities.comic

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus

data class WebComicWeekTitleEntity(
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
        val isRewardCoin: Boolean,
        val discount: Int,
        val isAdultMContent: Boolean
    )
}
