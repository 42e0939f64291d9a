/*
 * Converts a weekly web novel entity into its model: totalCount is copied and every title entity
 * becomes one Title in the same order. Each Title carries only the fields shared by the other
 * novel mappers here, with no rank, genre or date fields.
 */
package com.melralin.comic_novel.novel.mapper

import com.melralin.comic_novel.novel.model.WebNovelWeekTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.novel.WebNovelWeekTitleEntity

class WebNovelWeekTitleMapper : Mapper<WebNovelWeekTitleEntity, WebNovelWeekTitle>() {

    override fun map(input: WebNovelWeekTitleEntity): WebNovelWeekTitle {
        return WebNovelWeekTitle(
            itemList = mapItemList(input.itemList),
            totalCount = input.totalCount
        )
    }

    /**
     * An empty input returns an empty list. author, description, subject and thumbnailUrl pass
     * through defaultEmpty, likeCount and titleId through defaultZero, and the price and status
     * fields are copied as is.
     */
    private fun mapItemList(
        input: List<WebNovelWeekTitleEntity.TitleEntity>
    ): List<WebNovelWeekTitle.Title> {
        val result = mutableListOf<WebNovelWeekTitle.Title>()
        input.onEach {
            result.add(
                WebNovelWeekTitle.Title(
                    author = it.author.defaultEmpty(),
                    description = it.description.defaultEmpty(),
                    discount = it.discount,
                    freeChargeStatus = it.freeChargeStatus,
                    isFullCharge = it.isFullCharge,
                    likeCount = it.likeCount.defaultZero(),
                    subject = it.subject.defaultEmpty(),
                    status = it.status,
                    thumbnailUrl = it.thumbnailUrl.defaultEmpty(),
                    titleId = it.titleId.defaultZero()
                )
            )
        }
        return result
    }
}
