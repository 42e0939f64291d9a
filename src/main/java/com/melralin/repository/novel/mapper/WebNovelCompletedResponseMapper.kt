package com.melralin.repository.novel.mapper

import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.entities.novel.WebNovelCompletedTitleEntity
import com.melralin.remote.entities.novel.NovelCompletedResponse

class WebNovelCompletedResponseMapper  {

    /**
     * A null list gives an empty result. Missing fields fall back to an empty string, zero or
     * false rather than failing.
     */
    fun map(input: NovelCompletedResponse): WebNovelCompletedTitleEntity {
        // Only the exact value "Y" in eventCoin marks a co-work title. The discount is zero when
        // disCount is absent.
        val titles = input.list
            .defaultEmpty()
            .map { title ->
                WebNovelCompletedTitleEntity.TitleEntity(
                    writer = title.author.defaultEmpty(),
                    titleName = title.name.defaultEmpty(),
                    attribute = title.copy.defaultEmpty(),
                    statusList = mapTitleStatus(title.status),
                    thumbnail = title.thumbnailUrl?.titleSquareUrl.defaultEmpty(),
                    id = title.id.defaultZero(),
                    likeCount = title.likeCount.defaultZero(),
                    isFullCharge = title.isFullCharge.defaultFalse(),
                    freeChargeStatus = mapFreeCharge(title.chargeType.defaultEmpty()),
                    genres = title.genreList.defaultEmpty().map { it.name.defaultEmpty() },
                    updateDate = title.dateUpdate.parseFromApi(),
                    openDate = title.openTitleDt.parseFromApi(),
                    isCoWorkTitle = title.eventCoin == "Y",
                    discount = title.disCount?.percentDiscount.defaultZero()
                )
            }
        // total counts every item in the response list, and a null list gives 0.
        return WebNovelCompletedTitleEntity(
            titles = titles,
            total = input.list.defaultEmpty().size.defaultZero()
        )
    }
}
