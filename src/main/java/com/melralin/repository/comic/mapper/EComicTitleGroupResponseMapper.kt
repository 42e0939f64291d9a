package com.melralin.repository.comic.mapper

import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.comic.EComicSectionTitleEntity
import com.melralin.remote.entities.comic.EComicTitleGroupResponse

/**
 * Flattens the grouped genres into two flat lists: new titles and recommended titles.
 */
class EComicTitleGroupResponseMapper :
    Mapper<EComicTitleGroupResponse, EComicSectionTitleEntity>() {
    override fun map(
        input: EComicTitleGroupResponse
    ): EComicSectionTitleEntity {
        // The recommended list is built first so its size can fill totalRecommendedTitle without
        // mapping twice.
        val recommendedTitleList = mapHitItemList(input.allGenre?.filterNotNull().defaultEmpty())
        return EComicSectionTitleEntity(
            listItemNew = mapNewItemList(input.newTitleGenre?.filterNotNull().defaultEmpty()),
            listItemRecommended = recommendedTitleList,
            totalRecommendedTitle = recommendedTitleList.size
        )
    }

    /**
     * Concatenates the titles of every genre in input order. Group boundaries are lost, so a title
     * listed under two genres appears twice.
     */
    private fun mapNewItemList(
        input: List<EComicTitleGroupResponse.NewTitleGenre>
    ): List<EComicSectionTitleEntity.TitleEntity> {
        val list = mutableListOf<EComicSectionTitleEntity.TitleEntity>()
        input.forEach { newTitleGenre ->
            newTitleGenre.list?.filterNotNull().defaultEmpty().forEach {
                list += EComicSectionTitleEntity.TitleEntity(
                    author = it.author.defaultEmpty(),
                    editorDescription = it.editorDescription.defaultEmpty(),
                    likeCount = it.likeCount.defaultZero(),
                    name = it.name.defaultEmpty(),
                    id = it.id.defaultZero(),
                    image = it.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
                    status = mapTitleStatus(it.status),
                    freeChargeStatus = mapFreeCharge(it.chargeType.defaultEmpty()),
                    isFullChargeType = it.isFullCharge.defaultFalse(),
                    genreList = it.genreList.defaultEmpty().map { it.name.defaultEmpty() },
                    openTitleDt = it.openTitleDt.parseFromApi(),
                    lastUpdated = it.lastUpdatedAt.parseFromApi(),
                    percentDiscount = it.disCount?.percentDiscount.defaultZero()
                )
            }
        }
        return list
    }

    /**
     * Applies the same field mapping as mapNewItemList to allGenre. Keep the two in step when
     * TitleEntity changes.
     */
    private fun mapHitItemList(
        input: List<EComicTitleGroupResponse.AllGenre>
    ): List<EComicSectionTitleEntity.TitleEntity> {
        val list = mutableListOf<EComicSectionTitleEntity.TitleEntity>()
        input.forEach { allGenre ->
            allGenre.list?.filterNotNull().defaultEmpty().forEach {
                list += EComicSectionTitleEntity.TitleEntity(
                    author = it.author.defaultEmpty(),
                    editorDescription = it.editorDescription.defaultEmpty(),
                    likeCount = it.likeCount.defaultZero(),
                    name = it.name.defaultEmpty(),
                    id = it.id.defaultZero(),
                    image = it.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
                    status = mapTitleStatus(it.status),
                    freeChargeStatus = mapFreeCharge(it.chargeType.defaultEmpty()),
                    isFullChargeType = it.isFullCharge.defaultFalse(),
                    genreList = it.genreList.defaultEmpty().map { it.name.defaultEmpty() },
                    openTitleDt = it.openTitleDt.parseFromApi(),
                    lastUpdated = it.lastUpdatedAt.parseFromApi(),
                    percentDiscount = it.disCount?.percentDiscount.defaultZero()
                )
            }
        }
        return list
    }
}
