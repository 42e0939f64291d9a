/*
 * Immutable data holder for completed web-novel titles: itemList carries the entries, and
 * totalCount is a separate number that nothing here ties to itemList.size.
 */
package com.melralin.comic_novel.novel.model

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import java.util.Date

data class WebNovelCompletedTitle(
    val itemList: List<Title>,
    val totalCount: Int,
) {
    /**
     * Only dateUpdate and openTitleDate may be null; every other field must be supplied when an
     * entry is built.
     */
    data class Title(
        val author : String,
        val subject : String,
        val description : String,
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
    )
}
