package com.melralin.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.StatusEntity
import com.melralin.splash.models.restore_history.Status

class StatusMapper : Mapper<StatusEntity, Status>() {

    /**
     * Consequently the five Status flags always hold the same value, and a null isUpdated sets all
     * of them through defaultFalse.
     */
    override fun map(input: StatusEntity): Status {
        // Every flag is taken from isUpdated.
        return Status(
            input.isUpdated.defaultFalse(),
            input.isUpdated.defaultFalse(),
            input.isUpdated.defaultFalse(),
            input.isUpdated.defaultFalse(),
            input.isUpdated.defaultFalse(),
        )
    }
}
