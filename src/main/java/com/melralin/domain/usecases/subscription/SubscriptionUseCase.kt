/*
 * Asks the subscription repository to process the subscription with the given id and returns its
 * Either result, a Failure or a Boolean, without mapping it.
 */
package com.melralin.domain.usecases.subscription

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.repositories.SubscriptionRepository
import com.melralin.domain.usecases.base.UseCase

class SubscriptionUseCase (private val subscriptionRepository: SubscriptionRepository): UseCase<SubscriptionUseCaseParams, Boolean>() {
  override suspend fun executeInternal(params: SubscriptionUseCaseParams): Either<Failure, Boolean> {
    // Only the id field of the params is read.
    return subscriptionRepository.processSubscription(params.id)
  }
}
