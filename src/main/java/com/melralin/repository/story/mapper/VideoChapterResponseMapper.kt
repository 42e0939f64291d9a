/*
 * Turns a remote VideoChapterResponse into a domain VideoChapterEntity made of one title-info
 * block and a list of chapters. Each nullable response field gets a fallback through the
 * defaultEmpty, defaultZero and defaultFalse helpers, and the upload date goes through
 * parseFromApi. The two string-matching helpers below turn raw type codes into enums and are
 * called once per chapter from map.
 */
package com.melralin.repository.story.mapper

import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.TitleTypeEntity
import com.melralin.domain.entities.video_chapter.VideoChapterEntity
import com.melralin.domain.entities.video_chapter.VideoTypeEntity
import com.melralin.remote.entities.story.VideoChapterResponse

class VideoChapterResponseMapper {

    fun map(videoChapterResponse: VideoChapterResponse): VideoChapterEntity {
        // A missing titleInfo object gives all four fields their fallbacks instead of failing.
        val titleInfo = VideoChapterEntity.TitleInfo(
            titleName = videoChapterResponse.titleInfo?.titleName.defaultEmpty(),
            isFavorite = videoChapterResponse.titleInfo?.isFavoriteTitle.defaultFalse(),
            firstChapterId = videoChapterResponse.titleInfo?.firstChapterId.defaultZero(),
            lastChapterId = videoChapterResponse.titleInfo?.lastChapterId.defaultZero(),
        )

        // A null element in the list still yields a chapter with every field defaulted, so the
        // output keeps the same size and order as the input list.
        val list = videoChapterResponse.list.defaultEmpty().map { videoChapter ->
            VideoChapterEntity.VideoChapter(
                videoChapterId = videoChapter?.id.defaultZero(),
                subject = videoChapter?.name.defaultEmpty(),
                thumbnail = videoChapter?.thumbnail.defaultEmpty(),
                views = videoChapter?.numberOfViews.defaultZero(),
                dateTime = videoChapter?.uploadDt.parseFromApi(),
                duration = videoChapter?.duration.defaultZero(),
                videoId = videoChapter?.videoId.defaultEmpty(),
                titleTypeEntity = mapVideoChapterType(
                    titleType = videoChapter?.titleType.defaultEmpty(),
                    level = videoChapter?.level.defaultEmpty()
                ),
                titleId = videoChapter?.titleId.defaultZero(),
                videoTypeEntity = mapVideoType(videoChapter?.videoType.defaultEmpty())
            )
        }
        return VideoChapterEntity(titleInfo = titleInfo, videos = list)
    }

    /**
     * Exact, case-sensitive match: only the string HORIZONTAL gives HORIZONTAL, and every other
     * value, including "horizontal", gives VERTICAL.
     */
    private fun mapVideoType(videoType: String) = when (videoType) {
        "HORIZONTAL" -> VideoTypeEntity.HORIZONTAL
        else -> VideoTypeEntity.VERTICAL
    }

    /**
     * The type picks novel or comic and level TLEV04 picks the E_ variant: (NOVEL, TLEV04) gives
     * E_NOVEL, (NOVEL, anything else) gives WEB_NOVEL, and (COMIC, anything else) gives WEB_COMIC.
     */
    fun mapVideoChapterType(titleType: String, level: String) = when (titleType) {
        "NOVEL" -> when (level) {
            "TLEV04" -> TitleTypeEntity.E_NOVEL
            else -> TitleTypeEntity.WEB_NOVEL
        }

        else -> when (level) {
            "TLEV04" -> TitleTypeEntity.E_COMIC
            else -> TitleTypeEntity.WEB_COMIC
        }
    }
}
