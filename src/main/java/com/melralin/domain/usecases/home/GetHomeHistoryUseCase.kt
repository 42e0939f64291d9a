/*
 * Fetches the list of home history entities through the home repository; the Empty params carry
 * nothing and are ignored.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeHistoryEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetHomeHistoryUseCase(
    private val homeRepository: HomeRepository
) : UseCase<UseCaseParams.Empty, List<HomeHistoryEntity>>() {
    override suspend fun executeInternal(
        params: UseCaseParams.Empty
    ): Either<Failure, List<HomeHistoryEntity>> {
        // The repository's Either is returned directly, so failures reach the caller without being
        // wrapped again.
        return homeRepository.getHomeHistory()
    }
}
