/*
 * Pairs one title's summary with the list of its video chapters: TitleInfo holds the title-level
 * fields, and each VideoChapter describes a single entry in videos.
 */
package com.melralin.domain.entities.video_chapter

import com.melralin.domain.entities.TitleTypeEntity
import java.util.Date

data class VideoChapterEntity(
    val titleInfo: TitleInfo,
    val videos: List<VideoChapter>
) {
    /**
     * Nothing here ties firstChapterId and lastChapterId to the ids actually present in videos.
     */
    data class TitleInfo(
        val titleName: String,
        val isFavorite: Boolean,
        val firstChapterId: Int,
        val lastChapterId: Int,
    )

    /**
     * dateTime is the only nullable field, so callers must handle a missing date.
     */
    data class VideoChapter(
        val videoChapterId: Int,
        val subject: String,
        val thumbnail: String,
        val views: Int,
        val dateTime: Date?,
        val duration: Int,
        val videoId: String,
        val titleTypeEntity: TitleTypeEntity,
        val titleId: Int,
        val videoTypeEntity: VideoTypeEntity
    )
}
