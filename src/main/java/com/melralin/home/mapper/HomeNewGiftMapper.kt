/*
 * Reduces a nullable new-gift entity to a HomeNewGift that holds a has-new-gift flag and an
 * unreceived-gift count.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeNewGiftEntity
import com.melralin.home.model.HomeNewGift

class HomeNewGiftMapper: Mapper<HomeNewGiftEntity?, HomeNewGift>() {
    override fun map(input: HomeNewGiftEntity?): HomeNewGift {
        // If the entity or one of its fields is null, the value falls back through defaultZero or
        // defaultFalse.
        val unreceivedGift = input?.unreceivedGifts.defaultZero()
        val hasGift = input?.hasNewGift.defaultFalse()

        return HomeNewGift(hasGift, unreceivedGift)
    }
}
