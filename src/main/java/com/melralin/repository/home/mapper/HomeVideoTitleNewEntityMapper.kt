/*
 * Converts the new-video-titles response into VideoTitleEntity, deriving each title's
 * TitleTypeEntity from its titleType and level.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.TitleTypeEntity
import com.melralin.domain.entities.story.VideoTitleEntity
import com.melralin.remote.entities.story.VideoTitleNewResponse

class HomeVideoTitleNewEntityMapper {
    fun map(input: VideoTitleNewResponse?): VideoTitleEntity {
        // Null entries are dropped before mapping, so each video inside the lambda is non-null.
        return VideoTitleEntity(
            videoTitles = input?.list?.filterNotNull().defaultEmpty().map { video ->
                VideoTitleEntity.VideoTitle(
                    titleId = video.titleId.defaultZero(),
                    thumbnail = video.thumbnailUrl.defaultEmpty(),
                    titleTypeEntity = mapTitleType(
                        video.titleType.defaultEmpty(),
                        video.level.defaultEmpty()
                    ),
                    video.viewCount.defaultZero(),
                    titleViews = video.titleViewCount.defaultZero()
                )
            }
        )
    }

    private fun mapTitleType(titleType: String, level: String) = when {
        // Example: titleType "NOVEL" with level "TLEV04" gives E_NOVEL, and "NOVEL" with any other
        // level gives WEB_NOVEL. Any other titleType, including the empty fallback, takes the
        // comic branch, giving E_COMIC for "TLEV04" and WEB_COMIC otherwise.
        titleType == "NOVEL" -> when (level) {
            "TLEV04" -> TitleTypeEntity.E_NOVEL
            else -> TitleTypeEntity.WEB_NOVEL
        }
        else -> when (level) {
            "TLEV04" -> TitleTypeEntity.E_COMIC
            else -> TitleTypeEntity.WEB_COMIC
        }
    }
}
