/*
 * Converts a completed-novel list response into the domain entity, mapping each title field by
 * field and filling absent values with defaults through the nullable helpers. Badges and charge
 * status come from the shared functions in TitlenovelStatusMapper, and both dates go through
 * parseFromApi.
 */
package com.melralin.repository.novel.mapper

import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.novel.WebNovelCompletedTitleEntity
import com.melralin.remote.entities.novel.NovelCompletedResponse

class WebNovelCompletedResponseMapper  {

    /**
     * A null list yields no items and a totalCount of 0.
     */
    fun map(input: NovelCompletedResponse): WebNovelCompletedTitleEntity {
        // Only the exact value "Y" in eventCoin marks a reward-coin title. The discount is zero when
        // disCount is absent.
        val titles = input.list
            .defaultEmpty()
            .map { title ->
                WebNovelCompletedTitleEntity.TitleEntity(
                    author = title.author.defaultEmpty(),
                    subject = title.name.defaultEmpty(),
                    description = title.copy.defaultEmpty(),
                    status = mapTitleStatus(title.status),
                    thumbnailUrl = title.thumbnailUrl?.titleSquareUrl.defaultEmpty(),
                    titleId = title.id.defaultZero(),
                    likeCount = title.likeCount.defaultZero(),
                    isFullCharge = title.isFullCharge.defaultFalse(),
                    freeChargeStatus = mapFreeCharge(title.chargeType.defaultEmpty()),
                    genreList = title.genreList.defaultEmpty().map { it.name.defaultEmpty() },
                    dateUpdate = title.dateUpdate.parseFromApi(),
                    openTitleDate = title.openTitleDt.parseFromApi(),
                    isRewardCoin = title.eventCoin == "Y",
                    discount = title.disCount?.percentDiscount.defaultZero()
                )
            }
        // totalCount is the number of titles in this response, not a server-side total. Because
        // map keeps every entry, it always equals itemList.size.
        return WebNovelCompletedTitleEntity(
            itemList = titles,
            totalCount = input.list.defaultEmpty().size.defaultZero()
        )
    }
}
