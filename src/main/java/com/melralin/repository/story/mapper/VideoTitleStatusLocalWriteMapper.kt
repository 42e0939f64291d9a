/*
 * Builds the VideoTitleStatusDBO to store for a title's watching status, stamped with the time of
 * the call.
 */
package com.melralin.repository.story.mapper

import com.melralin.domain.entities.story.VideoTitleStatusEntity
import com.melralin.local.entities.VideoTitleStatusDBO
import com.melralin.local.entities.VideoTitleWatchingStatus

class VideoTitleStatusLocalWriteMapper {
    fun map(
        titleId: Int,
        titleType: String,
        status: VideoTitleStatusEntity.Status
    ): VideoTitleStatusDBO {
        return VideoTitleStatusDBO(
            id = "${titleId} _${titleType}",
            titleId = titleId,
            titleType = titleType,
            watchingStatus = when (status) {
                VideoTitleStatusEntity.Status.WATCHING -> VideoTitleWatchingStatus.WATCHING
                VideoTitleStatusEntity.Status.WATCHED -> VideoTitleWatchingStatus.WATCHED
            },
            createdAt = System.currentTimeMillis()
        )
    }
}
