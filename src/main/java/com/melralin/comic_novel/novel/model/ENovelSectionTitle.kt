/*
 * Immutable holders for a section's novel titles, split into new and hit lists that share one
 * Title type, plus a separate total count.
 */
package com.melralin.comic_novel.novel.model

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import java.util.Date

data class ENovelSectionTitle(
    val newItems: List<Title>,
    val hitItems: List<Title>,
    val totalCount: Int
) {

    /**
     * Only lastDateUpdated and openTitleDate may be null; every other field must be supplied with
     * a non-null value.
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
        val lastDateUpdated: Date?,
        val openTitleDate: Date?,
        val discount: Int
    )
}
