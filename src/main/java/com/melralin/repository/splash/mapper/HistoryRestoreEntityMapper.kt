package com.melralin.repository.splash.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.restore_history.HistoryRestoreEntity
import com.melralin.remote.entities.splash.HistoryRestoreResponse

class HistoryRestoreEntityMapper : Mapper<HistoryRestoreResponse, HistoryRestoreEntity>() {
    /**
     * One title mapper is reused for all five history categories.
     */
    val historyMapper = HistoryTitleEntityMapper()
    override fun map(input: HistoryRestoreResponse): HistoryRestoreEntity {
        // The response field ecomic feeds ecommic, and webcomic feeds webComic.
        return HistoryRestoreEntity(
            webComic = historyMapper.map(input.webcomic),
            ecommic = historyMapper.map(input.ecomic),
            novel = historyMapper.map(input.novel),
            enovel = historyMapper.map(input.enovel),
            challenge = historyMapper.map(input.challenge)
        )
    }
}
