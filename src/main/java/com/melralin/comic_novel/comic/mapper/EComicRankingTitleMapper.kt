/*
 * Turns a comic ranking entity into the EComicRankingTitle model. map copies totalCount and passes
 * the item list to mapItemList, which builds one Title per entity in input order. The rank state
 * and ranking are taken out of each item's nested rankEntity and stored as flat rankState and
 * ranking fields on the Title.
 */
package com.melralin.comic_novel.comic.mapper

import com.melralin.comic_novel.comic.model.EComicRankingTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.comic.EComicRankingTitleEntity

class EComicRankingTitleMapper : Mapper<EComicRankingTitleEntity, EComicRankingTitle>() {
    override fun map(input: EComicRankingTitleEntity): EComicRankingTitle {
        return EComicRankingTitle(
            itemList = mapItemList(input.itemList),
            totalCount = input.totalCount
        )
    }

    /**
     * Builds a fresh list with exactly one Title per input item, so an empty input gives an empty
     * list. Author, subject, description and thumbnailUrl go through defaultEmpty, and titleId and
     * likeCount go through defaultZero. Status, the charge fields and discount are copied as they
     * are.
     */
    private fun mapItemList(input: List<EComicRankingTitleEntity.TitleEntity>): List<EComicRankingTitle.Title> {
        return mutableListOf<EComicRankingTitle.Title>().apply {
            input.forEach { item ->
                val title = EComicRankingTitle.Title(
                    author = item.author.defaultEmpty(),
                    subject = item.subject.defaultEmpty(),
                    description = item.description.defaultEmpty(),
                    status = item.status,
                    thumbnailUrl = item.thumbnailUrl.defaultEmpty(),
                    titleId = item.titleId.defaultZero(),
                    likeCount = item.likeCount.defaultZero(),
                    rankState = item.rankEntity.state,
                    ranking = item.rankEntity.ranking,
                    freeChargeStatus = item.freeChargeStatus,
                    isFullCharge = item.isFullCharge,
                    discount = item.discount
                )
                add(title)
            }
        }
    }
}
