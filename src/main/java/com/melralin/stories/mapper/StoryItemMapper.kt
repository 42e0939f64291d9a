/*
 * Converts a domain video chapter into the StoryItemChapter model. The public map override copies
 * the ids, the duration and the subject (as title) unchanged, and passes the two domain enums to
 * private helpers that return this module's own enum types. Both helpers are exhaustive when
 * expressions with no else branch, so a new constant in VideoTypeEntity or TitleTypeEntity stops
 * this class compiling until a matching branch is added.
 */
package com.melralin.stories.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.TitleTypeEntity
import com.melralin.domain.entities.video_chapter.VideoChapterEntity
import com.melralin.domain.entities.video_chapter.VideoTypeEntity
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.model.StoryItemChapter

class StoryItemMapper : Mapper<VideoChapterEntity.VideoChapter, StoryItemChapter>() {
    override fun map(input: VideoChapterEntity.VideoChapter): StoryItemChapter {
        // The duration is kept as the raw Int here, while VideoChapterModelMapper turns the same
        // field into a formatted string.
        return StoryItemChapter(
            videoChapterId = input.videoChapterId,
            title = input.subject,
            duration = input.duration,
            videoId = input.videoId,
            titleId = input.titleId,
            titleContentType = mapTitleContentType(input.titleTypeEntity),
            videoType = mapVideoType(input.videoTypeEntity)
        )
    }

    private fun mapVideoType(videoTypeEntity: VideoTypeEntity): StoryItemChapter.VideoType {
        return when(videoTypeEntity){
            VideoTypeEntity.VERTICAL -> StoryItemChapter.VideoType.VERTICAL
            VideoTypeEntity.HORIZONTAL -> StoryItemChapter.VideoType.HORIZONTAL
        }
    }

    private fun mapTitleContentType(titleTypeEntity: TitleTypeEntity): TitleContentType {
        return when (titleTypeEntity) {
            TitleTypeEntity.WEB_COMIC -> TitleContentType.WEB_COMIC
            TitleTypeEntity.E_COMIC -> TitleContentType.E_COMIC
            TitleTypeEntity.WEB_NOVEL -> TitleContentType.WEB_NOVEL
            TitleTypeEntity.E_NOVEL -> TitleContentType.E_NOVEL
        }
    }

}
