/*
 * Fetches the list of subscription items from the injected repository without any input and
 * returns the repository's Either as it is, so a Failure reaches the caller unwrapped.
 */
package com.melralin.domain.usecases.subscription

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.SubscriptionItemEntity
import com.melralin.domain.repositories.SubscriptionRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetSubscriptionUseCase (private val subscriptionRepository: SubscriptionRepository): UseCase<UseCaseParams.Empty, List<SubscriptionItemEntity>>() {
  /**
   * UseCaseParams.Empty carries nothing, so the params argument is never read here.
   */
  override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, List<SubscriptionItemEntity>> {
    return subscriptionRepository.getSubscriptions()
  }
}
