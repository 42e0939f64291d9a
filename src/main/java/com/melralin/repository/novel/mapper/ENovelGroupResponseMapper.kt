/*
 * Turns a novel group response into a section entity whose title defaults to empty and whose
 * sections are Items built from each entry's group name and id.
 */
package com.melralin.repository.novel.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.novel.ENovelSectionEntity
import com.melralin.domain.entities.novel.ENovelSectionEntity.Item
import com.melralin.remote.entities.novel.ENovelGroupResponse

class ENovelGroupResponseMapper {
    fun map(input : ENovelGroupResponse) : ENovelSectionEntity{
        // A null list and null entries are both dropped, so a list of three entries with one null
        // yields two Items.
        return ENovelSectionEntity(
            title = input.title.defaultEmpty(),
            sections = input.list?.filterNotNull().defaultEmpty()
                .map { Item(name = it.groupName.defaultEmpty(), id = it.groupId.defaultZero()) }
        )
    }
}
