/*
 * Fetches the home top banner entity through the home repository; no parameters are needed and the
 * Failure-or-entity result is forwarded as is.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeTopBannerEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetHomeTopBannerUseCase(
    private val homeRepository: HomeRepository,
) : UseCase<UseCaseParams.Empty, HomeTopBannerEntity>() {

    override suspend fun executeInternal(
        params: UseCaseParams.Empty
    ): Either<Failure, HomeTopBannerEntity> {
        // No fallback value is supplied here if the repository fails.
        return homeRepository.getHomeTopBanner()
    }
}
