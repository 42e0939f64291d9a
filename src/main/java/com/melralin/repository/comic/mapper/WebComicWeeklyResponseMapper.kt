/*
 * Builds the weekly title list in two stages. First, filter narrows and reorders the raw TitleMap
 * items by the filter and sortBy codes. Then each remaining item is mapped to a domain TitleEntity
 * using the shared status and charge mappers. totalCount counts the filtered list, so it can be
 * smaller than the response.
 */
package com.melralin.repository.comic.mapper

import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.comic.WebComicWeekTitleEntity
import com.melralin.remote.entities.comic.ComicWeeklyResponse
import com.melralin.remote.entities.comic.TitleMap

internal class WebComicWeeklyResponseMapper {

    fun map(input: ComicWeeklyResponse, filter: String, sortBy: String): WebComicWeekTitleEntity {
        // Filtering runs before mapping because it reads raw fields such as eventcoin, status,
        // chargeType and the dates, and the dates are not passed to the entity.
        val titleMapList = filter(filter = filter, sortBy = sortBy, itemList = input.titleMap.defaultEmpty())

        val list = titleMapList.map {
            val author = it.author.defaultEmpty()
            val title = it.name.defaultEmpty()
            val thumbnail = it.thumbnailUrl?.titleSquareUrl.defaultEmpty()
            val titleId = it.id.defaultZero()
            val likeCount = it.likeCount.defaultZero()
            val tag = it.copy.defaultEmpty()
            val freeCharge = it.isFullCharge.defaultFalse()
            val chargeType = mapFreeCharge(it.chargeType.defaultEmpty())
            val status = mapTitleStatus(it.status)
            val rewardCoin = mapRewardCoin(it.eventcoin.defaultEmpty())

            val discountPercentage = it.disCount?.percentDiscount.defaultZero()
            val isAdult = if (it.isAdultMContent.defaultFalse() && DeviceUtil.isPlusSwitch()) true else false
            WebComicWeekTitleEntity.TitleEntity(
                author,
                title,
                tag,
                status,
                thumbnail,
                titleId = titleId,
                likeCount = likeCount,
                freeChargeStatus = chargeType,
                isFullCharge = freeCharge,
                isRewardCoin = rewardCoin,
                discount = discountPercentage,
                isAdultMContent = isAdult,
            )
        }

        // Size is taken after filtering: 10 titles under filter "3", 4 of them free, give
        // totalCount 4.
        return WebComicWeekTitleEntity(
            list,
            totalCount = titleMapList.size
        )
    }

    /**
     * This uses the same exact "Y" rule as the filter's rewards case, so every title kept by
     * filter "1" maps to isRewardCoin true.
     */
    private fun mapRewardCoin(eventCoin: String): Boolean {
        return eventCoin == "Y"
    }

    /**
     * Codes are strings. For filter, "1" keeps rewards, "2" short stories and "3" free titles, and
     * any other value keeps everything. For sortBy, "1" sorts by newest update, "2" by most likes
     * and "3" by newest start date, and other values keep response order. sortedByDescending is
     * stable, so ties keep their earlier order.
     */
    fun filter(
        filter: String,
        sortBy: String,
        itemList: List<TitleMap>
    ): List<TitleMap> {
        // The local var shadows the parameter so each step can reassign it. The caller's list is
        // untouched, since filter and sortedByDescending return new lists.
        var itemList = itemList
        // Apply filtering
        when (filter) {
            "1" -> { //Rewards
                itemList = itemList.filter { it.eventcoin == "Y" }
            }
            "2" -> { //Short Story
                // A title with null status is dropped, because null == true is false.
                itemList = itemList.filter { it.status?.isShortStory == true }
            }
            "3" -> { // Free Comic
                // This compares the raw chargeType exactly, so it selects the same titles that
                // mapFreeCharge turns into FREE.
                itemList = itemList.filter { it.chargeType == "FREE" }
            }
        }

        // Apply sorting
        itemList = when (sortBy) {
            "1" -> itemList.sortedByDescending { it.dateUpdate.parseFromApi() }
            "2" -> itemList.sortedByDescending { it.likeCount.defaultZero() }
            "3" -> itemList.sortedByDescending { it.openTitleDt.parseFromApi() }
            else -> itemList
        }
        return itemList
    }
}
