/*
 * Turns a weekly web-comic title entity into WebComicWeekTitle. map copies totalCount and passes
 * the item list to mapItemList, which creates one Title per entity and keeps the input order.
 */
package com.melralin.comic_novel.comic.mapper

import com.melralin.comic_novel.comic.model.WebComicWeekTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.comic.WebComicWeekTitleEntity

class WebComicWeekTitleMapper : Mapper<WebComicWeekTitleEntity, WebComicWeekTitle>() {
    override fun map(input: WebComicWeekTitleEntity): WebComicWeekTitle {
        return WebComicWeekTitle(
            itemList = mapItemList(input.itemList),
            totalCount = input.totalCount
        )
    }

    /**
     * Author, subject, description and thumbnailUrl go through defaultEmpty, and titleId and
     * likeCount go through defaultZero. Status, freeChargeStatus, isFullCharge, discount and
     * isAdultMContent pass through unchanged, and an empty input yields an empty list.
     */
    private fun mapItemList(input: List<WebComicWeekTitleEntity.TitleEntity>): List<WebComicWeekTitle.Title> {
        return mutableListOf<WebComicWeekTitle.Title>().apply {
            input.forEach { item ->
                val title = WebComicWeekTitle.Title(
                    author = item.author.defaultEmpty(),
                    subject = item.subject.defaultEmpty(),
                    description = item.description.defaultEmpty(),
                    status = item.status,
                    thumbnailUrl = item.thumbnailUrl.defaultEmpty(),
                    titleId = item.titleId.defaultZero(),
                    likeCount = item.likeCount.defaultZero(),
                    freeChargeStatus = item.freeChargeStatus,
                    isFullCharge = item.isFullCharge,
                    discount = item.discount,
                    isAdultMContent = item.isAdultMContent,
                )
                add(title)
            }
        }
    }
}
