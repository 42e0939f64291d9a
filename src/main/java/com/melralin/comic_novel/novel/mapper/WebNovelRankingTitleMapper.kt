/*
 * Maps a web novel ranking entity to its model. mapItemList turns each title entity into a Title
 * in input order and lifts the nested rankEntity's state and ranking into the flat rankState and
 * ranking fields.
 */
package com.melralin.comic_novel.novel.mapper

import com.melralin.comic_novel.novel.model.WebNovelRankingTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.novel.WebNovelRankingTitleEntity

class WebNovelRankingTitleMapper : Mapper<WebNovelRankingTitleEntity, WebNovelRankingTitle>() {

    /**
     * totalCount is taken from the entity, not from the list size.
     */
    override fun map(input: WebNovelRankingTitleEntity): WebNovelRankingTitle {
        return WebNovelRankingTitle(
            itemList = mapItemList(input.itemList),
            totalCount = input.totalCount
        )
    }

    /**
     * Builds the list by appending inside onEach. discount, freeChargeStatus, isFullCharge, status
     * and the rank fields are copied unchanged, text fields use defaultEmpty, and likeCount and
     * titleId use defaultZero.
     */
    private fun mapItemList(
        input: List<WebNovelRankingTitleEntity.TitleEntity>
    ): List<WebNovelRankingTitle.Title> {
        val result = mutableListOf<WebNovelRankingTitle.Title>()
        input.onEach {
            result.add(
                WebNovelRankingTitle.Title(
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
                    rankState = it.rankEntity.state,
                    ranking = it.rankEntity.ranking
                )
            )
        }
        return result
    }
}
