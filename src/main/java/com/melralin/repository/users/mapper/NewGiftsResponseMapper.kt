/*
 * Converts a nullable new-gifts response into a list of typed gift entries plus a flag for free
 * coins expiring today.
 */
package com.melralin.repository.users.mapper

import com.melralin.common_jvm.extension.date.parseFromApi
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultToday
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.gift.NewGiftsEntity
import com.melralin.remote.entities.gift.NewGifts

class NewGiftsResponseMapper : Mapper<NewGifts?, NewGiftsEntity>() {

    override fun map(input: NewGifts?): NewGiftsEntity {
        return NewGiftsEntity(
            listGift = input?.giftCoinInfoList
                .defaultEmpty()
                .map {
                    // Each coin info becomes an EventGift or a FreeGift according to its
                    // eventCoinType. Any other type yields null, and filterNotNull drops it, so
                    // types EVENT_COIN, X and FREE_COIN give two gifts in that order. The expire
                    // date goes through parseFromApi and then defaultToday.
                    when (it.eventCoinType) {
                        "EVENT_COIN" -> NewGiftsEntity.Gift.EventGift(
                            amount = it.balance.defaultZero(),
                            expireDate = it.expireDate
                                .parseFromApi()
                                .defaultToday()
                        )

                        "FREE_COIN" -> NewGiftsEntity.Gift.FreeGift(
                            amount = it.balance.defaultZero(),
                            expireDate = it.expireDate
                                .parseFromApi()
                                .defaultToday()
                        )

                        else -> null
                    }
                }.filterNotNull(),
            hasExpireGiftToday = input?.hasExpireFreeCoinOnToday.defaultFalse()
        )
    }
}
