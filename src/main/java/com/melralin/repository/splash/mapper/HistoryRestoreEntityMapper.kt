/*
 * Maps a HistoryRestoreResponse into a HistoryRestoreEntity by sending each of its five categories
 * through the same HistoryTitleEntityMapper, which in turn maps each category's title list.
 */
package com.melralin.repository.splash.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.restore_history.HistoryRestoreEntity
import com.melralin.remote.entities.splash.HistoryRestoreResponse

class HistoryRestoreEntityMapper : Mapper<HistoryRestoreResponse, HistoryRestoreEntity>() {
    /**
     * One instance is built with this mapper and reused for all five categories.
     */
    val historyMapper = HistoryTitleEntityMapper()
    override fun map(input: HistoryRestoreResponse): HistoryRestoreEntity {
        return HistoryRestoreEntity(
            webcomic = historyMapper.map(input.webcomic),
            ecomic = historyMapper.map(input.ecomic),
            novel = historyMapper.map(input.novel),
            enovel = historyMapper.map(input.enovel),
            challenge = historyMapper.map(input.challenge)
        )
    }
}
