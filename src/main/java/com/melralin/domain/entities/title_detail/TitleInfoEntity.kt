/*
 * Holds a title's detail data: text, images, favorite state, free-charge settings with nullable
 * start and end dates, genres, publish days and status flags. Only favoriteCount, genreList and
 * publishedDayList are var, so only they can be reassigned after construction.
 */
package com.melralin.domain.entities.title_detail

import java.util.Date

data class TitleInfoEntity(
    val titleId: Int,
    val title: String,
    val description: String,
    val author: String,
    val thumbnailUrl: String,
    val coverImageUrl: String,
    val isFavorite: Boolean,
    var favoriteCount: Int,
    val isFreeCharge: Boolean,
    val freeChargeDuration: FreeChargeDuration,
    val chargeStartDateTime: Date?,
    val chargeEndDateTime: Date?,
    var genreList: List<String>?,
    var publishedDayList: List<PublishDay>,
    val isCompleted: Boolean,
    val isPostponed: Boolean,
    val restrictRentChapterCount: Int,
    val isComingSoon: Boolean,
    val openReservedDateTime: Date?,
    val contentListId: Int,
    val noticeList: List<String>
) {
    /**
     * Each day carries an index that rises by one from 2 for MON to 8 for SUN.
     */
    enum class PublishDay(val index: Int) {
        MON(2),
        TUE(3),
        WED(4),
        THU(5),
        FRI(6),
        SAT(7),
        SUN(8),
    }
}
