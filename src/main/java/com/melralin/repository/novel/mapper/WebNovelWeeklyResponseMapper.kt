/*
 * Builds the weekly novel entity by first narrowing and ordering the raw titles with filter, then
 * mapping each remaining title with defaults for absent fields. filter and sortBy are string codes
 * "1" to "3"; any other value leaves the list unfiltered or in its received order.
 */
package com.melralin.repository.novel.mapper

import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.novel.WebNovelWeekTitleEntity
import com.melralin.remote.entities.novel.NovelTitleResponse
import com.melralin.remote.entities.novel.NovelWeeklyResponse

class WebNovelWeeklyResponseMapper {

    fun map(
        input: NovelWeeklyResponse,
        filter: String,
        sortBy: String,
    ): WebNovelWeekTitleEntity {
        // The first filter here is the member function; the String parameter of the same name is
        // only passed in as an argument.
        val filteredTitles = filter(filter, sortBy, input.titleMap.defaultEmpty())
            .map { title ->
                WebNovelWeekTitleEntity.TitleEntity(
                    author = title.author.defaultEmpty(),
                    subject = title.name.defaultEmpty(),
                    description = title.copy.defaultEmpty(),
                    status = mapTitleStatus(title.status),
                    thumbnailUrl = title.thumbnailUrl?.titleSquareUrl.defaultEmpty(),
                    titleId = title.id.defaultZero(),
                    likeCount = title.likeCount.defaultZero(),
                    freeChargeStatus = mapFreeCharge(title.chargeType.defaultEmpty()),
                    isFullCharge = title.isFullCharge.defaultFalse(),
                    discount = title.disCount?.percentDiscount.defaultZero()
                )
            }
        // totalCount is taken after filtering, so with filter "3" it counts only FREE titles.
        return WebNovelWeekTitleEntity(
            itemList = filteredTitles,
            totalCount = filteredTitles.size
        )
    }

    fun filter(
        filter: String,
        sortBy: String,
        itemList: List<NovelTitleResponse>
    ): List<NovelTitleResponse> {
        // Code 1 keeps reward-coin titles, and 2 keeps short stories, with a missing status
        // counting as not short. Code 3 keeps titles whose chargeType is exactly "FREE".
        val filteredList = when (filter) {
            "1" -> itemList.filter { title ->
                title.eventCoin == "Y"
            }

            "2" -> itemList.filter { title ->
                title.status?.isShortStory ?: false
            }

            "3" -> itemList.filter { title ->
                title.chargeType == "FREE"
            }

            else -> itemList
        }
        // Code 1 puts the newest update first, 2 puts the most likes first with absent counts as
        // 0, and 3 puts the newest opening date first. sortedByDescending is stable, so ties keep
        // their filtered order.
        val sortedList = when (sortBy) {
            "1" -> {
                filteredList.sortedByDescending { title ->
                    title.dateUpdate.parseFromApi()
                }
            }

            "2" -> {
                filteredList.sortedByDescending { title ->
                    title.likeCount.defaultZero()
                }
            }

            "3" -> {
                filteredList.sortedByDescending { title ->
                    title.openTitleDt.parseFromApi()
                }
            }

            else -> filteredList
        }
        return sortedList
    }
}
