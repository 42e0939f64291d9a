/*
 * Builds a HistoryRestoreTitle by running each of the five sections of a HistoryRestoreEntity
 * (webcomic, ecomic, novel, enovel, challenge) through one shared HistoryTitleMapper.
 */
package com.melralin.splash.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.restore_history.HistoryRestoreEntity
import com.melralin.splash.models.restore_history.HistoryRestoreTitle

class HistoryRestoreTitleMapper : Mapper<HistoryRestoreEntity, HistoryRestoreTitle>() {

    /**
     * One HistoryTitleMapper, created with this mapper, serves all five sections, together with
     * its own nested mappers.
     */
    val historyMapper = HistoryTitleMapper()

    override fun map(input: HistoryRestoreEntity): HistoryRestoreTitle {
        return HistoryRestoreTitle(
            webcomic = historyMapper.map(input.webcomic),
            ecomic = historyMapper.map(input.ecomic),
            novel = historyMapper.map(input.novel),
            enovel = historyMapper.map(input.enovel),
            challenge = historyMapper.map(input.challenge)
        )
    }
}
