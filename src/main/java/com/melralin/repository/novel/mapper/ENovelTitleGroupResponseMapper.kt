/*
 * Converts a novel title-group response into a section entity carrying new-title items and hit
 * items. The newTitleGenre and allGenre groups are each flattened, in group order then list order,
 * into one TitleEntity list, skipping null groups and null titles, and totalCount counts only the
 * hit items. The two private builders fill identical fields the same way, so a change to one field
 * mapping has to be made in both.
 */
package com.melralin.repository.novel.mapper

import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.novel.ENovelSectionTitleEntity
import com.melralin.remote.entities.novel.ENovelTitleGroupResponse

class ENovelTitleGroupResponseMapper : Mapper<ENovelTitleGroupResponse, ENovelSectionTitleEntity>() {

    override fun map(input: ENovelTitleGroupResponse): ENovelSectionTitleEntity {
        // The hit list is built first and kept in a local so totalCount can take its size without
        // mapping the groups a second time.
        val hitItemList = mapHitItemList(input.allGenre?.filterNotNull().defaultEmpty())
        return ENovelSectionTitleEntity(
            newItems = mapNewItemList(input.newTitleGenre?.filterNotNull().defaultEmpty()),
            hitItems = hitItemList,
            totalCount = hitItemList.size
        )
    }

    /**
     * Walks each new-title genre and appends its non-null titles to one shared list, so genre
     * boundaries are lost; a genre whose list is null contributes nothing. Both dates go through
     * parseFromApi, so how null or malformed date strings come out depends on that function.
     */
    private fun mapNewItemList(input: List<ENovelTitleGroupResponse.NewTitleGenre>): List<ENovelSectionTitleEntity.TitleEntity> {
        val itemList = arrayListOf<ENovelSectionTitleEntity.TitleEntity>()
        // For example, genres A with two titles, one with a null list, and B with one title yield
        // three items in the order A1, A2, B1.
        input.forEach { genre ->
            val hitList = genre.list?.filterNotNull().defaultEmpty()
            hitList.forEach { response ->
                itemList.add(
                    ENovelSectionTitleEntity.TitleEntity(
                        author = response.author.defaultEmpty(),
                        description = response.editorDescription.defaultEmpty(),
                        discount = response.disCount?.percentDiscount.defaultZero(),
                        freeChargeStatus = mapFreeCharge(response.chargeType.defaultEmpty()),
                        genres = response.genreList.defaultEmpty().map { it.name.defaultEmpty() },
                        thumbnailUrl = response.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
                        isFullCharge = response.isFullCharge.defaultFalse(),
                        likeCount = response.likeCount.defaultZero(),
                        openTitleDate = parseFromApi(response.openTitleDt),
                        lastDateUpdated = parseFromApi(response.lastUpdatedAt),
                        titleId = response.id.defaultZero(),
                        subject = response.name.defaultEmpty(),
                        status = mapTitleStatus(response.status)

                    )
                )
            }
        }
        return itemList
    }

    /**
     * Same flattening as mapNewItemList but over allGenre groups, and its size becomes totalCount:
     * two genres with 3 and 2 non-null titles give 5 items and a totalCount of 5. Titles appearing
     * in several genres are not merged, so each occurrence counts.
     */
    private fun mapHitItemList(input: List<ENovelTitleGroupResponse.AllGenre>): List<ENovelSectionTitleEntity.TitleEntity> {
        val itemList = arrayListOf<ENovelSectionTitleEntity.TitleEntity>()
        input.forEach { genre ->
            val hitList = genre.list?.filterNotNull().defaultEmpty()
            hitList.forEach { response ->
                itemList.add(
                    ENovelSectionTitleEntity.TitleEntity(
                        author = response.author.defaultEmpty(),
                        description = response.editorDescription.defaultEmpty(),
                        discount = response.disCount?.percentDiscount.defaultZero(),
                        freeChargeStatus = mapFreeCharge(response.chargeType.defaultEmpty()),
                        genres = response.genreList.defaultEmpty().map { it.name.defaultEmpty() },
                        thumbnailUrl = response.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
                        isFullCharge = response.isFullCharge.defaultFalse(),
                        likeCount = response.likeCount.defaultZero(),
                        openTitleDate = parseFromApi(response.openTitleDt),
                        lastDateUpdated = parseFromApi(response.lastUpdatedAt),
                        titleId = response.id.defaultZero(),
                        subject = response.name.defaultEmpty(),
                        status = mapTitleStatus(response.status)
                    )
                )
            }
        }
        return itemList
    }
}
