/*
 * Groups two separate lists of titles, newItems and hitItems, with a totalCount. totalCount is
 * passed in by the caller rather than derived from either list's size, so it may differ from them.
 */
package com.melralin.comic_novel.comic.model

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import java.util.Date

data class EComicSectionTitle(
    val newItems: List<Title>,
    val hitItems: List<Title>,
    val totalCount: Int
) {

    /**
     * lastDateUpdated and openTitleDate are nullable, so any code reading them must handle a title
     * that has no such date.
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
