/*
 * Groups two separate lists of titles with an integer count into one value; each title is the
 * nested record declared below.
 */
package com.melralin.domain.entities.comic

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import java.util.Date

data class EComicSectionTitleEntity(
    val newItems: List<TitleEntity>,
    val hitItems: List<TitleEntity>,
    val totalCount: Int,
) {
    /**
     * Both date fields are nullable, so code reading a title must handle a missing open date or
     * update date; status and genres hold several values each.
     */
    data class TitleEntity(
        val author: String,
        val subject: String,
        val description: String,
        val status: List<TitleStatus>,
        val thumbnailUrl: String,
        val titleId: Int,
        val likeCount: Int,
        val isFullCharge: Boolean,
        val freeChargeStatus: FreeChargeStatus,
        val genres: List<String>,
        val openTitleDate: Date?,
        val lastDateUpdated: Date?,
        val discount: Int,
    )
}
