/*
 * Turns a web-comic ranking entity into WebComicRankingTitle. map copies totalCount and passes the
 * item list to mapItemList, which builds one Title per entity in input order. Like the e-comic
 * ranking mapper, it takes the rank values out of each item's nested rankEntity.
 */
package com.melralin.comic_novel.comic.mapper

import com.melralin.comic_novel.comic.model.WebComicRankingTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.comic.WebComicRankingTitleEntity

class WebComicRankingTitleMapper : Mapper<WebComicRankingTitleEntity, WebComicRankingTitle>() {
    override fun map(input: WebComicRankingTitleEntity): WebComicRankingTitle {
        return WebComicRankingTitle(
            itemList = mapItemList(input.itemList),
            totalCount = input.totalCount
        )
    }

    /**
     * For each item, rankEntity.state becomes rankState and rankEntity.ranking becomes ranking.
     * The text fields go through defaultEmpty, and titleId and likeCount go through defaultZero.
     * Status, the charge fields, discount and isAdultMContent are copied unchanged. An empty input
     * gives an empty list.
     */
    private fun mapItemList(input: List<WebComicRankingTitleEntity.TitleEntity>): List<WebComicRankingTitle.Title> {
        return mutableListOf<WebComicRankingTitle.Title>().apply {
            input.forEach { item ->
                val title = WebComicRankingTitle.Title(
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
                    discount = item.discount,
                    isAdultMContent = item.isAdultMContent,
                )
                add(title)
            }
        }
    }
}
