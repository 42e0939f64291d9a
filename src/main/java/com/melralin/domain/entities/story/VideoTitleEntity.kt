/*
 * Immutable list of video titles, each nested entry carrying its thumbnail, type and two separate
 * Long view counters.
 */
package com.melralin.domain.entities.story

import com.melralin.domain.entities.TitleTypeEntity

data class VideoTitleEntity(
    val videoTitles: List<VideoTitle>
) {
    data class VideoTitle(
        val titleId: Int,
        val thumbnail: String,
        val titleTypeEntity: TitleTypeEntity,
        val views: Long,
        val titleViews: Long,
    )
}
