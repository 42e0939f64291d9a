/*
 * Rebuilds the already-watched list from stored VideoTitleDBO rows, one Video per row in the same
 * order, with the stored title-type string turned into a TitleLevel.
 */
package com.melralin.repository.story.mapper

import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.story.VideoTitleAlreadyWatchedEntity
import com.melralin.local.entities.VideoTitleDBO

class VideoTitleLocalReadMapper {
    fun map(items: List<VideoTitleDBO>): VideoTitleAlreadyWatchedEntity {
        return VideoTitleAlreadyWatchedEntity(
            videos = items.map {
                VideoTitleAlreadyWatchedEntity.Video(
                    titleId = it.titleId,
                    titleLevel = mapToTitleLevel(it.titleType),
                    videoChapterId = it.videoChapterId
                )
            }
        )
    }

    /**
     * Only NOVEL reads back as NOVEL, and COMIC or any other string becomes WEBTOON.
     */
    fun mapToTitleLevel(titleType: String) = when (titleType) {
        "NOVEL" -> TitleLevel.NOVEL
        else -> TitleLevel.WEBTOON
    }
}
