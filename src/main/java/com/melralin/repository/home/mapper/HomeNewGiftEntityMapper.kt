/*
 * Turns the gift-status response into HomeNewGiftEntity with two values: the unreceived-gift
 * count, falling back through defaultZero, and the new-gift flag, falling back through
 * defaultFalse, so a null response still maps.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeNewGiftEntity
import com.melralin.remote.entities.home.HomeNewGiftResponse

class HomeNewGiftEntityMapper : Mapper<HomeNewGiftResponse?, HomeNewGiftEntity>() {
    override fun map(input: HomeNewGiftResponse?): HomeNewGiftEntity {
        return HomeNewGiftEntity(
            unreceivedGifts = input?.unreceivedGifts.defaultZero(),
            hasNewGift = input?.hasNewGift.defaultFalse()
        )
    }
}
