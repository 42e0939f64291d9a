/*
 * Holds the data for displaying one video chapter; nextVideoChapterId and previousVideoChapterId
 * are nullable, unlike videoChapterId.
 */
package com.melralin.domain.entities.video_chapter

data class VideoChapterViewEntity(
    val videoId: String,
    val videoChapterName: String,
    val isFavoriteTitle: Boolean,
    val duration: Int,
    val nextVideoChapterId: Int?,
    val previousVideoChapterId: Int?,
    val videoChapterId: Int,
    val thumbnail: String,
    val author: String,
    val videoTitleType: VideoTitleType,
    val titleId: Int,
    val videoType: VideoTypeEntity
) {
    /**
     * Separate from the TitleTypeEntity used in VideoChapterEntity, so converting between the two
     * needs an explicit mapping.
     */
    enum class VideoTitleType {
        WEB_COMIC,
        E_COMIC,
        WEB_NOVEL,
        E_NOVEL
    }
}
