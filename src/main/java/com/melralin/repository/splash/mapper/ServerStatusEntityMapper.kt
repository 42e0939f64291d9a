/*
 * Copies a ServerStatusResponse into a ServerStatusEntity, passing each of its five text fields
 * through defaultEmpty.
 */
package com.melralin.repository.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.ServerStatusEntity
import com.melralin.remote.entities.splash.ServerStatusResponse

class ServerStatusEntityMapper : Mapper<ServerStatusResponse, ServerStatusEntity>() {
    override fun map(input: ServerStatusResponse): ServerStatusEntity {
        val startAt = defaultEmpty(input.startAt)
        val endAt = defaultEmpty(input.endAt)
        val extra1 = defaultEmpty(input.extra1)
        val extra2 = defaultEmpty(input.extra2)
        val msg = defaultEmpty(input.msg)
        // The arguments are positional, so msg goes third, before extra1 and extra2, even though
        // it is read last above.
        return ServerStatusEntity(startAt, endAt, msg, extra1, extra2)
    }
}
