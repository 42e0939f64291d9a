/*
 * Fetches the single home "latest" entity from the home repository, with no input and no
 * transformation of the result.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeLatestEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetHomeLatestUseCase(
    private val homeRepository: HomeRepository
) : UseCase<UseCaseParams.Empty, HomeLatestEntity>() {
    override suspend fun executeInternal(
        params: UseCaseParams.Empty
    ): Either<Failure, HomeLatestEntity> {
        // A Failure from the repository passes straight back to the caller.
        return homeRepository.getHomeLatest()
    }
}
