/*
 * Converts a completed-titles API response into the domain entity. Each listed title becomes a
 * TitleEntity, with defaults in place of missing fields, and reuses mapTitleStatus and
 * mapFreeCharge for its badges and charge type. Titles keep the response order, and nothing is
 * filtered out.
 */
package com.melralin.repository.comic.mapper

import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.comic.WebComicCompletedTitleEntity
import com.melralin.remote.entities.comic.ComicCompletedResponse

internal class WebComicCompletedResponseMapper {
    fun map(input: ComicCompletedResponse): WebComicCompletedTitleEntity {
        val list = input.list.defaultEmpty().map {
            val author = it.author.defaultEmpty()
            val title = it.name.defaultEmpty()
            val thumbnail = it.thumbnailUrl?.titleSquareUrl.defaultEmpty()
            val titleId = it.id.defaultZero()
            val likeCount = it.likeCount.defaultZero()
            val tag = it.copy.defaultEmpty()
            // isFullCharge is a separate flag from chargeType; both are passed to the entity
            // unchanged.
            val freeCharge = it.isFullCharge.defaultFalse()
            val chargeType = mapFreeCharge(it.chargeType.defaultEmpty())
            val status = mapTitleStatus(it.status)
            val genre = it.genreList.defaultEmpty().map { it.name.defaultEmpty() }
            val startDate = it.openTitleDt.parseFromApi()
            val lastUpdate = it.dateUpdate.parseFromApi()
            // Only the exact string "Y" marks rewards, so null, "y" or "N" all give false.
            val rewards = it.eventCoin == "Y"
            val discountPercentage = it.disCount?.percentDiscount.defaultZero()
            // A title is adult only when its own flag is set and DeviceUtil.isPlusSwitch() returns
            // true. The switch is read per title during mapping and is not called when the flag is
            // false.
            val isAdult = if (it.isAdultMContent.defaultFalse() && DeviceUtil.isPlusSwitch()) true else false
            // Positional and named arguments are mixed here, so the positional ones must stay in
            // the constructor's declared order. Reordering the entity's parameters would break
            // this call.
            WebComicCompletedTitleEntity.TitleEntity(
                author,
                title,
                tag,
                status,
                thumbnail,
                titleId = titleId,
                likeCount = likeCount,
                freeChargeStatus = chargeType,
                isFullCharge = freeCharge,
                genre,
                dateUpdate = lastUpdate,
                openTitleDate = startDate,
                rewards,
                discount = discountPercentage,
                isAdult
            )
        }
        // Because no title is dropped, totalCount equals the number of mapped items, for example 5
        // listed titles give 5.
        return WebComicCompletedTitleEntity(
            list,
            totalCount = input.list.defaultEmpty().size.defaultZero()
        )
    }
}
