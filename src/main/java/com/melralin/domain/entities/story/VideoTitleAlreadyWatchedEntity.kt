/*
 * Immutable list of watched videos, each naming a title, its level and the watched video chapter.
 */
package com.melralin.domain.entities.story

import com.melralin.domain.entities.TitleLevel

data class VideoTitleAlreadyWatchedEntity(
    val videos: List<Video>
) {
    data class Video(
        val titleId: Int,
        val titleLevel: TitleLevel,
        val videoChapterId: Int,
    )
}
