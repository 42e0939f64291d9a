/*
 * Immutable value types that hold two separate title lists, new and hit, alongside a total count
 * passed in by the caller rather than derived from either list; data class equality and copy apply
 * to all fields.
 */
package com.melralin.domain.entities.novel

import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import java.util.Date

data class ENovelSectionTitleEntity(
    val newItems: List<TitleEntity>,
    val hitItems: List<TitleEntity>,
    val totalCount: Int
) {
    /**
     * Each title record; openTitleDate and lastDateUpdated are nullable, so readers need a
     * fallback when a date is absent.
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
        val discount: Int
    )
}
