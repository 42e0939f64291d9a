/*
 * Turns one RestoreTitle into a RestoreTitleEntity, the per-title level of the restored history.
 * Plain fields go through defaultEmpty, defaultZero or defaultFalse, while the chapter history,
 * status and thumbnail go to three sub-mappers held as fields. Those sub-mappers take nullable
 * input, so they return an entity even when the nested object is null.
 */
package com.melralin.repository.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.restore_history.RestoreTitleEntity
import com.melralin.remote.entities.splash.RestoreTitle

class RestoreTitleEntityMapper : Mapper<RestoreTitle, RestoreTitleEntity>() {
    /**
     * These three sub-mappers are created once per RestoreTitleEntityMapper and reused on every
     * map call.
     */
    val historyChapterResponseMapper = HistoryChapterEntityMapper()
    val thumbnailResponseMapper = ThumbnailEntityMapper()
    val statusResponseMapper = StatusEntityMapper()

    override fun map(input: RestoreTitle): RestoreTitleEntity {
        // The boolean flags fall back to defaultFalse.
        return RestoreTitleEntity(
            chapterHistory = historyChapterResponseMapper.map(input.chapterHistory),
            type = defaultEmpty(input.type),
            id = defaultZero(input.id),
            name = defaultEmpty(input.name),
            openTitleDt = defaultEmpty(input.openTitleDt),
            passType = defaultEmpty(input.passType),
            synopsis = defaultEmpty(input.synopsis),
            lastUpdatedAt = defaultEmpty(input.lastUpdatedAt),
            level = defaultEmpty(input.level),
            status = statusResponseMapper.map(input.status),
            isInPackage = defaultFalse(input.isInPackage),
            thumbnailUrl = thumbnailResponseMapper.map(input.thumbnailUrl),
            isFullCharge = defaultFalse(input.isFullCharge)
        )
    }
}
