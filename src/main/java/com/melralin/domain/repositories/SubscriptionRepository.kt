/*
 * Fetches subscription items and processes one by string id; each suspending call returns a
 * Failure or its result in an Either.
 */
package com.melralin.domain.repositories

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.SubscriptionItemEntity

interface SubscriptionRepository {
    suspend fun getSubscriptions(): Either<Failure, List<SubscriptionItemEntity>>
    suspend fun processSubscription(id: String): Either<Failure, Boolean>
}
