/*
 * Maps one history section, a HistoryTitleEntity, into a HistoryTitle. Its scalar fields are
 * defaulted through the nullable helpers, and its list of titles is converted through
 * RestoreTitleMapper.mapList.
 */
package com.melralin.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.restore_history.HistoryTitleEntity
import com.melralin.splash.models.restore_history.HistoryTitle

class HistoryTitleMapper : Mapper<HistoryTitleEntity, HistoryTitle>() {

    /**
     * This mapper is created once per HistoryTitleMapper, so every section this mapper handles
     * reuses the same RestoreTitleMapper and its child mappers.
     */
    val restoreTitleMapper = RestoreTitleMapper()

    override fun map(input: HistoryTitleEntity): HistoryTitle {
        return HistoryTitle(
            type = input.type.defaultEmpty(),
            title = input.title.defaultEmpty(),
            list = restoreTitleMapper.mapList(input.list),
            startIndex = input.startIndex.defaultZero(),
            totalItemCount = input.totalItemCount.defaultZero(),
        )
    }
}
