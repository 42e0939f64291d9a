/*
 * Converts a section entity into a list of section name and id pairs, keeping input order; name
 * and id are copied as they are, with no defaults applied.
 */
package com.melralin.comic_novel.novel.mapper

import com.melralin.comic_novel.novel.model.ENovelSectionItem
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.novel.ENovelSectionEntity

class ENovelSectionItemMapper : Mapper<ENovelSectionEntity, ENovelSectionItem>() {

    override fun map(input: ENovelSectionEntity): ENovelSectionItem {
        return ENovelSectionItem(
            items = input.sections.map {
                ENovelSectionItem.Section(
                    name = it.name,
                    sectionId = it.id
                )
            }
        )
    }
}
