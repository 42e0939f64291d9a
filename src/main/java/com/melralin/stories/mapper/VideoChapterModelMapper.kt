/*
 * Turns a domain video chapter into VideoChapterItem, a display row whose views, creation date and
 * duration are already formatted as strings by shared extension functions. The id, subject,
 * thumbnail and video id pass through unchanged. When dateTime is null, the safe call skips the
 * date formatter, and defaultEmpty then supplies the non-null String that createAt requires.
 */
package com.melralin.stories.mapper

import com.melralin.common_jvm.extension.date.formatDateVideoChapters
import com.melralin.common_jvm.extension.date.formatHoursAndMinutes
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.number.format
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.video_chapter.VideoChapterEntity
import com.melralin.stories.model.VideoChapterItem

class VideoChapterModelMapper : Mapper<VideoChapterEntity.VideoChapter, VideoChapterItem>() {
    override fun map(input: VideoChapterEntity.VideoChapter): VideoChapterItem {
        return VideoChapterItem(
            id = input.videoChapterId,
            videoChapterSubject = input.subject,
            views = format(input.views),
            createAt = input.dateTime?.formatDateVideoChapters().defaultEmpty(),
            duration = input.duration.formatHoursAndMinutes(),
            thumbnail = input.thumbnail,
            videoId = input.videoId
        )
    }
}
