/*
 * Flattens a title group response into a section entity with two title lists: new titles from the
 * newTitleGenre groups and hit titles from the allGenre groups. Each group's inner list is walked
 * in order and appended to one flat list. Group boundaries are lost, and a title listed in two
 * groups appears twice. Null groups and null titles are skipped, missing fields become empty, zero
 * or false, and both dates go through parseFromApi.
 */
package com.melralin.repository.comic.mapper

import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.comic.EComicSectionTitleEntity
import com.melralin.remote.entities.comic.EComicTitleGroupResponse

class EComicTitleGroupResponseMapper :
    Mapper<EComicTitleGroupResponse, EComicSectionTitleEntity>() {
    /**
     * totalCount reflects only the hit titles, so new titles never add to it.
     */
    override fun map(
        input: EComicTitleGroupResponse
    ): EComicSectionTitleEntity {
        // The recommended list is built first so its size can fill totalCount without
        // mapping twice.
        val recommendedTitleList = mapHitItemList(input.allGenre?.filterNotNull().defaultEmpty())
        return EComicSectionTitleEntity(
            newItems = mapNewItemList(input.newTitleGenre?.filterNotNull().defaultEmpty()),
            hitItems = recommendedTitleList,
            totalCount = recommendedTitleList.size
        )
    }

    /**
     * Concatenates the titles of every group in group order. An empty input, or groups whose lists
     * are null, give an empty result.
     */
    private fun mapNewItemList(
        input: List<EComicTitleGroupResponse.NewTitleGenre>
    ): List<EComicSectionTitleEntity.TitleEntity> {
        val list = mutableListOf<EComicSectionTitleEntity.TitleEntity>()
        input.forEach { newTitleGenre ->
            newTitleGenre.list?.filterNotNull().defaultEmpty().forEach {
                // Each genre's missing name becomes an empty string, so that genre still takes a
                // slot in genres rather than being dropped.
                list += EComicSectionTitleEntity.TitleEntity(
                    author = it.author.defaultEmpty(),
                    description = it.editorDescription.defaultEmpty(),
                    likeCount = it.likeCount.defaultZero(),
                    subject = it.name.defaultEmpty(),
                    titleId = it.id.defaultZero(),
                    thumbnailUrl = it.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
                    status = mapTitleStatus(it.status),
                    freeChargeStatus = mapFreeCharge(it.chargeType.defaultEmpty()),
                    isFullCharge = it.isFullCharge.defaultFalse(),
                    genres = it.genreList.defaultEmpty().map { it.name.defaultEmpty() },
                    openTitleDate = it.openTitleDt.parseFromApi(),
                    lastDateUpdated = it.lastUpdatedAt.parseFromApi(),
                    discount = it.disCount?.percentDiscount.defaultZero()
                )
            }
        }
        return list
    }

    /**
     * Builds the same TitleEntity fields as mapNewItemList, but from the allGenre groups. A change
     * to one field mapping is not picked up by the other method.
     */
    private fun mapHitItemList(
        input: List<EComicTitleGroupResponse.AllGenre>
    ): List<EComicSectionTitleEntity.TitleEntity> {
        val list = mutableListOf<EComicSectionTitleEntity.TitleEntity>()
        input.forEach { allGenre ->
            allGenre.list?.filterNotNull().defaultEmpty().forEach {
                list += EComicSectionTitleEntity.TitleEntity(
                    author = it.author.defaultEmpty(),
                    description = it.editorDescription.defaultEmpty(),
                    likeCount = it.likeCount.defaultZero(),
                    subject = it.name.defaultEmpty(),
                    titleId = it.id.defaultZero(),
                    thumbnailUrl = it.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
                    status = mapTitleStatus(it.status),
                    freeChargeStatus = mapFreeCharge(it.chargeType.defaultEmpty()),
                    isFullCharge = it.isFullCharge.defaultFalse(),
                    genres = it.genreList.defaultEmpty().map { it.name.defaultEmpty() },
                    openTitleDate = it.openTitleDt.parseFromApi(),
                    lastDateUpdated = it.lastUpdatedAt.parseFromApi(),
                    discount = it.disCount?.percentDiscount.defaultZero()
                )
            }
        }
        return list
    }
}
