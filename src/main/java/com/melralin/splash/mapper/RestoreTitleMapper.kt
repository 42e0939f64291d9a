/*
 * Converts a RestoreTitleEntity into a RestoreTitle. The chapter history, thumbnail URLs and
 * status are each passed to their own mapper, and the remaining scalar fields are defaulted
 * through the nullable-default helpers.
 */
package com.melralin.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.restore_history.RestoreTitleEntity
import com.melralin.splash.models.restore_history.RestoreTitle

class RestoreTitleMapper : Mapper<RestoreTitleEntity, RestoreTitle>() {
    /**
     * These three child mappers are built once per RestoreTitleMapper and reused for every title
     * mapped through it, including every entry of a mapList call.
     */
    val thumbnailEntityMapper = ThumbnailUrlMapper()
    val statusMapper = StatusMapper()
    val historyChapterResponseMapper = HistoryChapterMapper()

    override fun map(input: RestoreTitleEntity): RestoreTitle {
        // HistoryChapterMapper takes a nullable entity, so an absent chapterHistory still yields a
        // HistoryChapter made of defaults instead of failing here.
        val chapter = historyChapterResponseMapper.map(input.chapterHistory)
        val type = input.type.defaultEmpty()
        val id = input.id.defaultZero()
        val thumbnailUrl = thumbnailEntityMapper.map(input.thumbnailUrl)
        val status = statusMapper.map(input.status)
        val name = input.name.defaultEmpty()
        val level = input.level.defaultEmpty()
        val openTitleDt = input.openTitleDt.defaultEmpty()

        return RestoreTitle(
            chapterHistoryChapter = chapter,
            type = type,
            id = id,
            thumbnailUrl = thumbnailUrl,
            status = status,
            name = name,
            level = level,
            openTitleDt = openTitleDt,
        )
    }
}
