/*
 * Converts a comic group response into a section entity with a title and one named item per group.
 * Null list entries are dropped, and any missing name, id or title becomes an empty string or
 * zero.
 */
package com.melralin.repository.comic.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.comic.EComicSectionEntity
import com.melralin.remote.entities.comic.EComicGroupResponse

class EComicGroupResponseMapper {

    fun map(
        input: EComicGroupResponse
    ): EComicSectionEntity {
        return EComicSectionEntity(
            title = input.title.defaultEmpty(),
            sections = input.list?.filterNotNull().defaultEmpty().map {
                EComicSectionEntity.Item(
                    name = it.groupName.defaultEmpty(),
                    id = it.groupId.defaultZero()
                )
            }
        )
    }
}
