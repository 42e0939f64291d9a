/*
 * Builds a HistoryChapterEntity from a HistoryChapterResponse that may itself be null. Every field
 * is read through a safe call and handed to defaultEmpty or defaultZero, so an entity is returned
 * whichever fields are present.
 */
package com.melralin.repository.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.restore_history.HistoryChapterEntity
import com.melralin.remote.entities.splash.HistoryChapterResponse

class HistoryChapterEntityMapper : Mapper<HistoryChapterResponse?, HistoryChapterEntity>() {
    override fun map(input: HistoryChapterResponse?): HistoryChapterEntity {
        // With a null input, each input?. read yields null, so every helper below receives null
        // and the entity holds only their fallback values.
        val type = defaultEmpty(input?.type)
        val level = defaultEmpty(input?.level)
        val author = defaultEmpty(input?.author)
        val name = defaultEmpty(input?.name)
        val id = defaultZero(input?.id)
        val readAt = defaultEmpty(input?.readAt)
        val thumbnailUrl = defaultEmpty(input?.thumbnailImageUrl)
        val thumbnailVerticalUrl = defaultEmpty(input?.thumbnailImageVerticalUrl)
        val titleId = defaultZero(input?.titleId)
        val titleName = defaultEmpty(input?.titleName)
        val titleThumbnail = defaultEmpty(input?.titleThumbnail)
        val viewType = defaultEmpty(input?.viewType)
        // Named arguments make the order irrelevant here; note that thumbnailUrl and
        // thumbnailVerticalUrl feed the thumbnailImage fields.
        return HistoryChapterEntity(
            type = type, titleId = titleId, id = id, name = name, level = level,
            titleName = titleName, author = author, readAt = readAt, viewType = viewType, thumbnailImageUrl = thumbnailUrl,
            thumbnailImageVerticalUrl = thumbnailVerticalUrl, titleThumbnail = titleThumbnail
        )
    }
}
