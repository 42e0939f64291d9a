/*
 * Converts stored VideoTitleStatusDBO rows into a VideoTitleStatusEntity, one VideoTitle per row
 * in input order. It copies the id, type and creation time and translates the storage status enum
 * to the domain one.
 */
package com.melralin.repository.story.mapper

import com.melralin.domain.entities.story.VideoTitleStatusEntity
import com.melralin.local.entities.VideoTitleStatusDBO
import com.melralin.local.entities.VideoTitleWatchingStatus

class VideoTitleStatusLocalReadMapper {
    fun map(items: List<VideoTitleStatusDBO>): VideoTitleStatusEntity {
        return VideoTitleStatusEntity(
            videoTitles = items.map {
                VideoTitleStatusEntity.VideoTitle(
                    titleId = it.titleId,
                    titleType = it.titleType,
                    status = when (it.watchingStatus) {
                        VideoTitleWatchingStatus.WATCHING -> VideoTitleStatusEntity.Status.WATCHING
                        VideoTitleWatchingStatus.WATCHED -> VideoTitleStatusEntity.Status.WATCHED
                    },
                    createAt = it.createdAt
                )
            }
        )
    }
}
