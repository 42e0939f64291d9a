/*
 * Builds the VideoChapterViewItem for a single chapter from VideoChapterViewEntity. Most fields
 * pass straight through, including the next and previous chapter ids and the favorite flag. Two
 * private helpers translate the video type and the title type. Both are exhaustive when
 * expressions with no else branch, so a new entity constant fails compilation here until it is
 * mapped.
 */
package com.melralin.stories.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.video_chapter.VideoChapterViewEntity
import com.melralin.domain.entities.video_chapter.VideoTypeEntity
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.model.VideoChapterViewItem

class VideoChapterViewItemMapper : Mapper<VideoChapterViewEntity, VideoChapterViewItem>() {
    override fun map(input: VideoChapterViewEntity): VideoChapterViewItem {
        // The entity's videoTitleType becomes titleContentType. Every other field keeps its name
        // and value.
        return VideoChapterViewItem(
            videoId = input.videoId,
            videoChapterName = input.videoChapterName,
            isFavoriteTitle = input.isFavoriteTitle,
            duration = input.duration,
            nextVideoChapterId = input.nextVideoChapterId,
            previousVideoChapterId = input.previousVideoChapterId,
            videoChapterId = input.videoChapterId,
            thumbnail = input.thumbnail,
            author = input.author,
            titleContentType = mapTitleType(input.videoTitleType),
            titleId = input.titleId,
            videoType = mapVideoType(input.videoType)
        )
    }

    /**
     * Uses the same by-name mapping as StoryItemMapper.mapVideoType, but returns this item's own
     * VideoType enum.
     */
    private fun mapVideoType(videoType: VideoTypeEntity): VideoChapterViewItem.VideoType {
        return when(videoType){
            VideoTypeEntity.VERTICAL -> VideoChapterViewItem.VideoType.VERTICAL
            VideoTypeEntity.HORIZONTAL -> VideoChapterViewItem.VideoType.HORIZONTAL
        }
    }

    /**
     * Reads the title type nested in VideoChapterViewEntity rather than TitleTypeEntity, yet
     * yields the same four TitleContentType constants that StoryItemMapper produces.
     */
    private fun mapTitleType(videoTitleType: VideoChapterViewEntity.VideoTitleType): TitleContentType {
        return when (videoTitleType) {
            VideoChapterViewEntity.VideoTitleType.WEB_COMIC -> TitleContentType.WEB_COMIC
            VideoChapterViewEntity.VideoTitleType.E_COMIC -> TitleContentType.E_COMIC
            VideoChapterViewEntity.VideoTitleType.WEB_NOVEL -> TitleContentType.WEB_NOVEL
            VideoChapterViewEntity.VideoTitleType.E_NOVEL -> TitleContentType.E_NOVEL
        }
    }

}
