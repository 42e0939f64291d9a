package com.melralin.repository.home.mapper

import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultToday
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.string.toISO8601Date
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeWishEntity
import com.melralin.remote.entities.home.HomeWishResponse

class HomeWishEntityMapper : Mapper<HomeWishResponse.HomeWish, HomeWishEntity>() {
    /**
     * Unlike the history mapper, the image comes from the titleVerticalUrl of the thumbnail object
     * rather than from a plain string.
     */
    override fun map(input: HomeWishResponse.HomeWish?): HomeWishEntity {
        return HomeWishEntity(
            titleId = input?.id.defaultZero(),
            titleName = input?.name.defaultEmpty(),
            titleAuthor = input?.author.defaultEmpty(),
            titleImage = input?.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
            titleLevel = input?.level.defaultEmpty(),
            titleType = input?._type.defaultEmpty(),
            titleReadDate = input?.readAt?.toISO8601Date().defaultToday(),
            titleCategory = input?.category.defaultEmpty(),
            isDiscount = input?.discount.defaultFalse(),
            isEpass = input?.giftPass.defaultFalse(),
            isNew = input?.status?.isNew.defaultFalse(),
            isEnd = input?.status?.isFinished.defaultFalse(),
            isUpdate = input?.status?.isUpdated.defaultFalse(),
            isRest = input?.status?.isRested.defaultFalse(),
            isShortShort = input?.status?.isShortStory.defaultFalse(),
            like = input?.likeCount.defaultZero(),
            isAdult = input?.status?.isAdultMContent.defaultFalse() && DeviceUtil.isPlusSwitch(),
        )
    }
}
