/*
 * Copies a home history entity, field by field and under the same names, into the
 * HomeLocalHistoryEntity used by navigation, with no defaults or conversions; unlike the other
 * mappers here, its input type is non-null.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeHistoryEntity
import com.melralin.navigation.main.home.HomeLocalHistoryEntity

class HomeLocalHistoryEntityMapper: Mapper<HomeHistoryEntity, HomeLocalHistoryEntity>() {
    override fun map(input: HomeHistoryEntity): HomeLocalHistoryEntity = HomeLocalHistoryEntity(
        titleId = input.titleId,
        titleSubject = input.titleSubject,
        author = input.author,
        thumbnailUrl = input.thumbnailUrl,
        level = input.level,
        type = input.type,
        lastReadDateTime = input.lastReadDateTime,
        favorite = input.favorite,
    )
}
