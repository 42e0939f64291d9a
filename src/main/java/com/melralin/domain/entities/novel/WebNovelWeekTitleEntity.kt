/*
 * Holds a list of web-novel titles plus a separate totalCount as immutable data classes;
 * TitleEntity has the ranking version's fields except RankEntity.
 */
package com.melralin.domain.entities.novel

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus

data class WebNovelWeekTitleEntity(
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
        val discount: Int
    )
}
