/*
 * Groups video titles, each with a type string, a watching or watched status and a creation time.
 */
package com.melralin.domain.entities.story

data class VideoTitleStatusEntity(
    val videoTitles: List<VideoTitle>
) {
    data class VideoTitle(
        val titleId: Int,
        val titleType: String,
        val status: Status,
        val createAt: Long
    )

    enum class Status{WATCHING, WATCHED}
}
