/*
 * Fetches the list of home wish entities from the home repository, taking no parameters.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeWishEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetHomeWishUseCase(
    private val homeRepository: HomeRepository
) : UseCase<UseCaseParams.Empty, List<HomeWishEntity>>() {
    override suspend fun executeInternal(
        params: UseCaseParams.Empty
    ): Either<Failure, List<HomeWishEntity>> {
        // The Failure-or-list result is returned as is, so an empty list and a failure stay
        // distinct for the caller.
        return homeRepository.getHomeWish()
    }
}
