/*
 * Turns a section-title entity into EComicSectionTitle by running the same mapItemList separately
 * over newItems and hitItems, and copying totalCount. Because the two lists are mapped by separate
 * calls, an entity that appears in both produces two distinct Title objects.
 */
package com.melralin.comic_novel.comic.mapper

import com.melralin.comic_novel.comic.model.EComicSectionTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.comic.EComicSectionTitleEntity

class EComicSectionTitleMapper : Mapper<EComicSectionTitleEntity, EComicSectionTitle>() {
    override fun map(input: EComicSectionTitleEntity): EComicSectionTitle {
        return EComicSectionTitle(
            newItems = mapItemList(input.newItems),
            hitItems = mapItemList(input.hitItems),
            totalCount = input.totalCount
        )
    }

    /**
     * Creates one Title per entity. Author, subject, description and thumbnailUrl go through
     * defaultEmpty, and titleId and likeCount go through defaultZero. The entity's genres become
     * genreList, while openTitleDate, lastDateUpdated, status, the charge fields and discount are
     * passed along unchanged.
     */
    private fun mapItemList(input: List<EComicSectionTitleEntity.TitleEntity>): List<EComicSectionTitle.Title> {
        return mutableListOf<EComicSectionTitle.Title>().apply {
            // Order is kept, and an empty list maps to an empty list.
            input.forEach { item ->
                val title = EComicSectionTitle.Title(
                    author = item.author.defaultEmpty(),
                    subject = item.subject.defaultEmpty(),
                    description = item.description.defaultEmpty(),
                    status = item.status,
                    thumbnailUrl = item.thumbnailUrl.defaultEmpty(),
                    titleId = item.titleId.defaultZero(),
                    likeCount = item.likeCount.defaultZero(),
                    freeChargeStatus = item.freeChargeStatus,
                    isFullCharge = item.isFullCharge,
                    genreList = item.genres,
                    openTitleDate = item.openTitleDate,
                    lastDateUpdated = item.lastDateUpdated,
                    discount = item.discount
                )
                add(title)
            }
        }
    }
}
