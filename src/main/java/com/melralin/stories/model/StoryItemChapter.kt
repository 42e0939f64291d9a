/*
 * Holds one chapter as StoryItemMapper builds it, with the duration kept as a raw Int.
 */
package com.melralin.stories.model

import com.melralin.navigation.title_detail.TitleContentType

data class StoryItemChapter(
    val videoChapterId: Int,
    val title: String,
    val duration: Int,
    val videoId: String,
    val titleId: Int,
    val titleContentType: TitleContentType,
    val videoType: VideoType
) {
    /**
     * Mirrors VideoTypeEntity constant for constant.
     */
    enum class VideoType {
        VERTICAL,
        HORIZONTAL
    }
}
