/*
 * Turns a single-chapter VideoChapterViewResponse into a flat VideoChapterViewEntity. It defaults
 * each nullable field through the shared nullable helpers and converts the raw type codes with the
 * two when-based helpers below.
 */
package com.melralin.repository.story.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.video_chapter.VideoChapterViewEntity
import com.melralin.domain.entities.video_chapter.VideoTypeEntity
import com.melralin.remote.entities.story.VideoChapterViewResponse

class VideoChapterViewResponseMapper {
    fun map(input: VideoChapterViewResponse): VideoChapterViewEntity {
        return VideoChapterViewEntity(
            videoId = input.videoId.defaultEmpty(),
            videoChapterName = input.name.defaultEmpty(),
            isFavoriteTitle = input.isFavoriteTitle.defaultFalse(),
            duration = input.durationInSec.defaultZero(),
            nextVideoChapterId = input.nextVideoChapterId,
            previousVideoChapterId = input.previousVideoChapterId,
            videoChapterId = input.id.defaultZero(),
            thumbnail = input.thumbnail.defaultEmpty(),
            author = input.author.defaultEmpty(),
            videoTitleType = mapVideoChapterTitleType(
                titleType = input.titleType.defaultEmpty(),
                level = input.level.defaultEmpty()
            ),
            titleId = input.titleId.defaultZero(),
            videoType = mapVideoType(input.videoType.defaultEmpty())
        )
    }

    /**
     * Only the exact string HORIZONTAL gives HORIZONTAL, and anything else gives VERTICAL.
     */
    private fun mapVideoType(videoType: String) = when (videoType) {
        "HORIZONTAL" -> VideoTypeEntity.HORIZONTAL
        else -> VideoTypeEntity.VERTICAL
    }

    /**
     * Same rules as VideoChapterResponseMapper.mapVideoChapterType but returns
     * VideoChapterViewEntity.VideoTitleType, so a change to one set of codes must be copied to the
     * other.
     */
    fun mapVideoChapterTitleType(titleType: String, level: String) = when (titleType) {
        "NOVEL" -> when (level) {
            "TLEV04" -> VideoChapterViewEntity.VideoTitleType.E_NOVEL
            else -> VideoChapterViewEntity.VideoTitleType.WEB_NOVEL
        }

        else -> when (level) {
            "TLEV04" -> VideoChapterViewEntity.VideoTitleType.E_COMIC
            else -> VideoChapterViewEntity.VideoTitleType.WEB_COMIC
        }
    }
}
