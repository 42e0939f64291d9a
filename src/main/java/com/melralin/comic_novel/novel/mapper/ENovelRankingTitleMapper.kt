/*
 * Turns a ranking entity into its UI model: map keeps totalCount and hands the title list to
 * mapItemList, which builds one Title per entity in input order and flattens the nested rank data
 * into each title.
 */
package com.melralin.comic_novel.novel.mapper

import com.melralin.comic_novel.novel.model.ENovelRankingTitle
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.novel.ENovelRankingTitleEntity

class ENovelRankingTitleMapper : Mapper<ENovelRankingTitleEntity, ENovelRankingTitle>() {

    override fun map(input: ENovelRankingTitleEntity): ENovelRankingTitle {
        // totalCount is copied from the entity, not counted from itemList, so it can differ from
        // the list size.
        return ENovelRankingTitle(
            itemList = mapItemList(input.itemList),
            totalCount = input.totalCount
        )
    }

    /**
     * Only author, description, subject and thumbnailUrl go through defaultEmpty, and only
     * likeCount and titleId through defaultZero; the other fields are copied unchanged. An empty
     * input gives an empty list.
     */
    private fun mapItemList(
        input: List<ENovelRankingTitleEntity.TitleEntity>
    ): List<ENovelRankingTitle.Title> {
        val result = mutableListOf<ENovelRankingTitle.Title>()
        input.onEach {
            result.add(
                ENovelRankingTitle.Title(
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
