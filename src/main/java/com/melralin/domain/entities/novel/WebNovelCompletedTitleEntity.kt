/*
 * Immutable value types that hold one list of title records plus a total count passed in by the
 * caller, which the constructor does not check against the list size.
 */
package com.melralin.domain.entities.novel

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import java.util.Date

data class WebNovelCompletedTitleEntity(
    val itemList: List<TitleEntity>,
    val totalCount: Int
) {
    /**
     * Each title record; dateUpdate and openTitleDate are nullable, and discount is a plain Int
     * with no range check here.
     */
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
        val discount: Int
    )
}
