/*
 * Converts one HistoryResponse category into a HistoryTitleEntity. Scalar fields go through
 * defaultEmpty or defaultZero, and the list is handed to a RestoreTitleEntityMapper.
 */
package com.melralin.repository.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.restore_history.HistoryTitleEntity
import com.melralin.remote.entities.splash.HistoryResponse

class HistoryTitleEntityMapper : Mapper<HistoryResponse, HistoryTitleEntity>() {
    /**
     * Created once per HistoryTitleEntityMapper and reused across every map call on it.
     */
    val restoreTitleMapper = RestoreTitleEntityMapper()
    override fun map(input: HistoryResponse): HistoryTitleEntity {
        return HistoryTitleEntity(
            type = defaultEmpty(input.type),
            startIndex = defaultZero(input.startIndex),
            totalItemCount = defaultZero(input.totalItemCount),
            title = defaultEmpty(input.title),
            list = restoreTitleMapper.mapList(input.list)
        )
    }

}
