/*
 * Turns a remote Subscription into a SubscriptionItemEntity, using its currency as the item name.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.SubscriptionItemEntity
import com.melralin.remote.entities.subscription.Subscription

class SubscriptionEntityMapper : Mapper<Subscription, SubscriptionItemEntity>() {

    override fun map(input: Subscription): SubscriptionItemEntity {
        // A null price short-circuits the safe call to null, which defaultZero then receives.
        // Otherwise the price is converted with toLong.
        return SubscriptionItemEntity(
            name = input.currency.defaultEmpty(),
            price = input.price?.toLong().defaultZero()
        )
    }
}
