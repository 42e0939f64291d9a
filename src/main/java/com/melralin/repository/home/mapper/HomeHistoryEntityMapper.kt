/*
 * Converts one reading-history item from the remote response into the domain HomeHistoryEntity.
 * Every possibly-null value goes through a default helper, so a null item or a missing field still
 * produces an entity.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultToday
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.string.toISO8601Date
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeHistoryEntity
import com.melralin.remote.entities.home.HomeHistoryResponse

class HomeHistoryEntityMapper : Mapper<HomeHistoryResponse.HomeHistory?, HomeHistoryEntity>() {
    override fun map(input: HomeHistoryResponse.HomeHistory?): HomeHistoryEntity {
        // readAt is converted with toISO8601Date only when it is present. If the item or its
        // readAt is null, defaultToday supplies the last-read time instead.
        return HomeHistoryEntity(
            titleId = input?.id.defaultZero(),
            titleSubject = input?.name.defaultEmpty(),
            author = input?.author.defaultEmpty(),
            thumbnailUrl = input?.thumbnailUrl.defaultEmpty(),
            level = input?.level.defaultEmpty(),
            type = input?._type.defaultEmpty(),
            lastReadDateTime = input?.readAt?.toISO8601Date().defaultToday(),
            favorite = input?.favorite.defaultFalse()
        )
    }
}
