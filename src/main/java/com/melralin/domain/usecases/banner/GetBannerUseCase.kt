/*
 * Fetches the general banner list by passing the request straight to the event repository, with
 * the inherited execute running the call on the base class dispatcher.
 */
package com.melralin.domain.usecases.banner

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.banner.BannerEntity
import com.melralin.domain.repositories.EventRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetBannerUseCase(
    private val eventRepository: EventRepository
) : UseCase<UseCaseParams.Empty, List<BannerEntity>>() {
    /**
     * Returns the repository's Either unchanged, so its failure or list reaches the caller as is.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, List<BannerEntity>> = eventRepository.getBanner()
}
