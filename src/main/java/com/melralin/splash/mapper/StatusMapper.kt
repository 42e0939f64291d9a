package com.melralin.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.StatusEntity
import com.melralin.splash.models.restore_history.Status

class StatusMapper : Mapper<StatusEntity, Status>() {

    /**
     * Each Status flag is taken from the entity's flag of the same name.
     */
    override fun map(input: StatusEntity): Status {
        return Status(
            input.isNew.defaultFalse(),
            input.isRested.defaultFalse(),
            input.isFinished.defaultFalse(),
            input.isUpdated.defaultFalse(),
            input.isOutOfContract.defaultFalse(),
        )
    }
}
