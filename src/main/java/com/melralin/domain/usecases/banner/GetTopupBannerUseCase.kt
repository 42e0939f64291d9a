/*
 * Fetches the Topup banner as a single entity, not a list as the other banner use cases return, by
 * delegating to the event repository through the inherited execute.
 */
package com.melralin.domain.usecases.banner

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.banner.BannerEntity
import com.melralin.domain.repositories.EventRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetTopupBannerUseCase(
    private val eventRepository: EventRepository
) : UseCase<UseCaseParams.Empty, BannerEntity>() {
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, BannerEntity> = eventRepository.getTopupBanner()
}
