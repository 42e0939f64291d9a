/*
 * Maps a possibly null Status into a StatusEntity, sending each of the six flags through
 * defaultFalse.
 */
package com.melralin.repository.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.StatusEntity
import com.melralin.remote.entities.Status

class StatusEntityMapper : Mapper<Status?, StatusEntity>() {
    override fun map(input: Status?): StatusEntity {
        // A null input makes every safe call yield null, so all six flags come from
        // defaultFalse(null) instead of throwing.
        return StatusEntity(
            isNew = defaultFalse(input?.isNew),
            isRested = defaultFalse(input?.isRested),
            isFinished = defaultFalse(input?.isFinished),
            isUpdated = defaultFalse(input?.isUpdated),
            isOutOfContract = defaultFalse(input?.isOutOfContract),
            isShortStory = defaultFalse(input?.isShortStory)
        )
    }
}
