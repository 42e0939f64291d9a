/*
 * Groups a list of title records with a totalCount that is stored separately from the list's own
 * size. Each Title bundles display text, statuses, pricing flags and genres.
 */
package com.melralin.comic_novel.comic.model

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import java.util.Date

data class WebComicCompletedTitle(
    val itemList: List<Title>,
    val totalCount: Int
) {
    /**
     * Only dateUpdate and openTitleDate are nullable; every other field must be supplied.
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
        val genreList: List<String>,
        val dateUpdate: Date?,
        val openTitleDate: Date?,
        val isRewardCoin: Boolean,
        val discount: Int,
        val isAdultMContent: Boolean
    )
}
