/*
 * Converts one wish-list item into HomeWishEntity. It flattens the item's nested status flags into
 * top-level booleans and takes only the vertical URL from its thumbnail object. Each value passes
 * through a default helper, so a null item or a null status still maps.
 */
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

class HomeWishEntityMapper : Mapper<HomeWishResponse.HomeWish?, HomeWishEntity>() {
    override fun map(input: HomeWishResponse.HomeWish?): HomeWishEntity {
        // A missing item or readAt leaves the read time to defaultToday. isMContent is true only
        // when the status flag is true and DeviceUtil.isPlusSwitch() also returns true. Because &&
        // short-circuits, isPlusSwitch is not called when the flag is false or absent.
        return HomeWishEntity(
            titleId = input?.id.defaultZero(),
            titleSubject = input?.name.defaultEmpty(),
            author = input?.author.defaultEmpty(),
            thumbnailUrl = input?.thumbnailUrl?.titleVerticalUrl.defaultEmpty(),
            level = input?.level.defaultEmpty(),
            type = input?._type.defaultEmpty(),
            lastReadDateTime = input?.readAt?.toISO8601Date().defaultToday(),
            category = input?.category.defaultEmpty(),
            discount = input?.discount.defaultFalse(),
            giftPass = input?.giftPass.defaultFalse(),
            isNew = input?.status?.isNew.defaultFalse(),
            isFinished = input?.status?.isFinished.defaultFalse(),
            isUpdated = input?.status?.isUpdated.defaultFalse(),
            isRested = input?.status?.isRested.defaultFalse(),
            isShortStory = input?.status?.isShortStory.defaultFalse(),
            likeCount = input?.likeCount.defaultZero(),
            isMContent = input?.status?.isAdultMContent.defaultFalse() && DeviceUtil.isPlusSwitch(),
        )
    }
}
