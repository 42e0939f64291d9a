/*
 * Immutable value holding one video chapter's display and playback data, with nullable ids for the
 * next and previous chapters.
 */
package com.melralin.stories.model

import com.melralin.navigation.title_detail.TitleContentType

data class VideoChapterViewItem(
    val videoId: String,
    val videoChapterName: String,
    val isFavoriteTitle: Boolean,
    val duration: Int,
    val nextVideoChapterId: Int?,
    val previousVideoChapterId: Int?,
    val videoChapterId: Int,
    val thumbnail: String,
    val author: String,
    val titleContentType: TitleContentType,
    val titleId: Int,
    val videoType: VideoType
) {
    /**
     * Orientation of the video; with only these two cases, a `when` over it needs no else branch.
     */
    enum class VideoType {
        VERTICAL,
        HORIZONTAL
    }
}
