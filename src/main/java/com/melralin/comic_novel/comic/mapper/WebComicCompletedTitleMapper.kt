/*
 * Turns a completed web-comic title entity into WebComicCompletedTitle. map copies totalCount and
 * passes the item list to mapItemList, which creates one Title per entity and keeps the input
 * order.
 */
package com.melralin.comic_novel.comic.mapper

import com.melralin.comic_novel.comic.model.WebComicCompletedTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.comic.WebComicCompletedTitleEntity

class WebComicCompletedTitleMapper : Mapper<WebComicCompletedTitleEntity, WebComicCompletedTitle>() {
    override fun map(input: WebComicCompletedTitleEntity): WebComicCompletedTitle {
        return WebComicCompletedTitle(
            itemList = mapItemList(input.itemList),
            totalCount = input.totalCount
        )
    }

    /**
     * Author, subject, description and thumbnailUrl go through defaultEmpty, and titleId and
     * likeCount go through defaultZero. All remaining fields are copied straight across with no
     * default helper: status, the charge fields, genreList, dateUpdate, openTitleDate,
     * isRewardCoin, discount and isAdultMContent. An empty input yields an empty list.
     */
    private fun mapItemList(
        input: List<WebComicCompletedTitleEntity.TitleEntity>
    ): List<WebComicCompletedTitle.Title> {
        return mutableListOf<WebComicCompletedTitle.Title>().apply {
            input.forEach { item ->
                val title = WebComicCompletedTitle.Title(
                    author = item.author.defaultEmpty(),
                    subject = item.subject.defaultEmpty(),
                    description = item.description.defaultEmpty(),
                    status = item.status,
                    thumbnailUrl = item.thumbnailUrl.defaultEmpty(),
                    titleId = item.titleId.defaultZero(),
                    likeCount = item.likeCount.defaultZero(),
                    isFullCharge = item.isFullCharge,
                    freeChargeStatus = item.freeChargeStatus,
                    genreList = item.genreList,
                    dateUpdate = item.dateUpdate,
                    openTitleDate = item.openTitleDate,
                    isRewardCoin = item.isRewardCoin,
                    discount = item.discount,
                    isAdultMContent = item.isAdultMContent,
                )
                add(title)
            }
        }
    }
}
