/*
 * Pairs one history entry's HistoryChapter with its own ids, Status flags and ThumbnailUrl value.
 */
package com.melralin.splash.models.restore_history

data class RestoreTitle(
    val chapterHistoryChapter: HistoryChapter,
    val type: String,
    val id: Int,
    val name: String,
    val level: String,
    val status: Status,
    val thumbnailUrl: ThumbnailUrl,
    val openTitleDt: String
)
