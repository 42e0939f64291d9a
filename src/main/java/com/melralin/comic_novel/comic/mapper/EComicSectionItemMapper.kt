/*
 * Turns a section entity into an EComicSectionItem whose items follow the order of input.sections.
 * Each Section takes the section's name, plus its id as sectionId, and no field goes through a
 * default helper.
 */
package com.melralin.comic_novel.comic.mapper

import com.melralin.comic_novel.comic.model.EComicSectionItem
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.comic.EComicSectionEntity

class EComicSectionItemMapper : Mapper<EComicSectionEntity, EComicSectionItem>() {
    override fun map(input: EComicSectionEntity): EComicSectionItem {
        return EComicSectionItem(
            items = input.sections.map { section ->
                EComicSectionItem.Section(
                    name = section.name,
                    sectionId = section.id
                )
            }
        )
    }
}
