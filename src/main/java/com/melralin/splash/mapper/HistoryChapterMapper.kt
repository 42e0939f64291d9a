/*
 * Maps a possibly null HistoryChapterEntity into a HistoryChapter. Every field is read with a safe
 * call and then defaulted through defaultEmpty or defaultZero, so a null entity still produces a
 * complete HistoryChapter built only from defaults.
 */
package com.melralin.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.restore_history.HistoryChapterEntity
import com.melralin.splash.models.restore_history.HistoryChapter

class HistoryChapterMapper : Mapper<HistoryChapterEntity?, HistoryChapter>() {

    override fun map(input: HistoryChapterEntity?): HistoryChapter {
        // When input is null, each input?. read below yields null, and the helper on that line
        // alone supplies the field's value.
        val type = input?.type.defaultEmpty()
        val level = input?.level.defaultEmpty()
        val author = input?.author.defaultEmpty()
        val name = input?.name.defaultEmpty()
        val id = input?.id.defaultZero()
        val readAt = input?.readAt.defaultEmpty()
        // The entity's thumbnailImageUrl and thumbnailImageVerticalUrl are read into locals with
        // different names, so match them by the constructor's named arguments, not by name.
        val thumbnailUrl = input?.thumbnailImageUrl.defaultEmpty()
        val thumbnailVerticalImageUrl = input?.thumbnailImageVerticalUrl.defaultEmpty()
        val titleId = input?.titleId.defaultZero()
        val titleName = input?.titleName.defaultEmpty()
        val titleThumbnail = input?.titleThumbnail.defaultEmpty()
        val viewType = input?.viewType.defaultEmpty()

        // Named arguments make the constructor call independent of the order of the locals above
        // and of HistoryChapter's parameter order.
        return HistoryChapter(
            type = type,
            titleId = titleId,
            id = id,
            name = name,
            level = level,
            titleName = titleName,
            author = author,
            readAt = readAt,
            viewType = viewType,
            thumbnailImageUrl = thumbnailUrl,
            thumbnailImageVerticalUrl = thumbnailVerticalImageUrl,
            titleThumbnail = titleThumbnail,
        )
    }
}
