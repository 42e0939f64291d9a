/*
 * Copies a ServerStatusEntity into a ServerStatus. Each of its five text fields goes through
 * defaultEmpty, so the model's non-null String properties always receive a value.
 */
package com.melralin.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.ServerStatusEntity
import com.melralin.splash.models.ServerStatus

class ServerStatusMapper : Mapper<ServerStatusEntity, ServerStatus>() {

    override fun map(input: ServerStatusEntity): ServerStatus {
        // startAt and endAt stay as strings; this mapper does no date parsing or validation of
        // them.
        val startAt = input.startAt.defaultEmpty()
        val endAt = input.endAt.defaultEmpty()
        val extra1 = input.extra1.defaultEmpty()
        val extra2 = input.extra2.defaultEmpty()
        val msg = input.msg.defaultEmpty()
        return ServerStatus(
            startAt = startAt,
            endAt = endAt,
            msg = msg,
            extra1 = extra1,
            extra2 = extra2
        )
    }
}
