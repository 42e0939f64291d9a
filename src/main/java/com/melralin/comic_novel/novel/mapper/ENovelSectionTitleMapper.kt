/*
 * Maps a section title entity into two lists, new titles and hit titles, plus totalCount. Both
 * lists go through the same mapItemList, so a change there affects both. Each entity becomes one
 * Title in input order.
 */
package com.melralin.comic_novel.novel.mapper

import com.melralin.comic_novel.novel.model.ENovelSectionTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.novel.ENovelSectionTitleEntity

class ENovelSectionTitleMapper : Mapper<ENovelSectionTitleEntity, ENovelSectionTitle>() {

    override fun map(input: ENovelSectionTitleEntity): ENovelSectionTitle {
        // totalCount is copied, not derived from the size of either list.
        return ENovelSectionTitle(
            newItems = mapItemList(input.newItems),
            hitItems = mapItemList(input.hitItems),
            totalCount = input.totalCount
        )
    }

    /**
     * author, description, subject and thumbnailUrl use defaultEmpty, and likeCount and titleId
     * use defaultZero. Genres, dates and price fields are copied unchanged, with genres stored as
     * genreList.
     */
    private fun mapItemList(
        input: List<ENovelSectionTitleEntity.TitleEntity>
    ): List<ENovelSectionTitle.Title> {
        val result = mutableListOf<ENovelSectionTitle.Title>()
        input.onEach {
            result.add(
                ENovelSectionTitle.Title(
                    author = it.author.defaultEmpty(),
                    description = it.description.defaultEmpty(),
                    discount = it.discount,
                    freeChargeStatus = it.freeChargeStatus,
                    isFullCharge = it.isFullCharge,
                    likeCount = it.likeCount.defaultZero(),
                    subject = it.subject.defaultEmpty(),
                    status = it.status,
                    thumbnailUrl = it.thumbnailUrl.defaultEmpty(),
                    titleId = it.titleId.defaultZero(),
                    genreList = it.genres,
                    openTitleDate = it.openTitleDate,
                    lastDateUpdated = it.lastDateUpdated
                )
            )
        }
        return result
    }
}
