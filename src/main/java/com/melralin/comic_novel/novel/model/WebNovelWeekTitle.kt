/*
 * Plain data holder pairing a list of web novel titles with a separate totalCount that nothing
 * ties to itemList.size; each nested Title bundles the display text, status tags and pricing state
 * for one title.
 */
package com.melralin.comic_novel.novel.model

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus

data class WebNovelWeekTitle(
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
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val discount: Int
    )
}
