/*
 * Builds the VideoTitleDBO row for one watched chapter, and mapToTitleType is the inverse of the
 * read mapper's mapToTitleLevel.
 */
package com.melralin.repository.story.mapper

import com.melralin.domain.entities.TitleLevel
import com.melralin.local.entities.VideoTitleDBO

class VideoTitleLocalWriteMapper {
    fun map(titleId: Int, titleLevel: TitleLevel, videoChapterId: Int): VideoTitleDBO {
        return VideoTitleDBO(
            id = "${titleId} _${videoChapterId}",
            titleId = titleId,
            titleType = mapToTitleType(titleLevel),
            videoChapterId = videoChapterId
        )
    }

    fun mapToTitleType(titleLevel: TitleLevel) = when (titleLevel) {
        TitleLevel.NOVEL -> "NOVEL"
        else -> "COMIC"
    }
}
