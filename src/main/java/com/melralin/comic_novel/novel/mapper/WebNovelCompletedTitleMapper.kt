/*
 * Converts a completed web novel entity into its model by copying totalCount and mapping each
 * title entity, in order, to a Title. That Title adds the reward coin flag, update and open dates,
 * and genres to the shared fields.
 */
package com.melralin.comic_novel.novel.mapper

import com.melralin.comic_novel.novel.model.WebNovelCompletedTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.novel.WebNovelCompletedTitleEntity

class WebNovelCompletedTitleMapper :
    Mapper<WebNovelCompletedTitleEntity, WebNovelCompletedTitle>() {

    /**
     * totalCount passes through untouched rather than being counted from itemList.
     */
    override fun map(input: WebNovelCompletedTitleEntity): WebNovelCompletedTitle {
        return WebNovelCompletedTitle(
            itemList = mapItemList(input.itemList),
            totalCount = input.totalCount
        )
    }

    /**
     * For example, three input entities give three Titles in the same order, and an empty input
     * gives an empty list. Only six fields go through defaultEmpty or defaultZero; the rest are
     * copied as is.
     */
    private fun mapItemList(
        input: List<WebNovelCompletedTitleEntity.TitleEntity>
    ): List<WebNovelCompletedTitle.Title> {
        val result = mutableListOf<WebNovelCompletedTitle.Title>()
        input.onEach {
            result.add(
                WebNovelCompletedTitle.Title(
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
                    isRewardCoin = it.isRewardCoin,
                    dateUpdate = it.dateUpdate,
                    openTitleDate = it.openTitleDate,
                    genreList = it.genreList
                )
            )
        }
        return result
    }
}
