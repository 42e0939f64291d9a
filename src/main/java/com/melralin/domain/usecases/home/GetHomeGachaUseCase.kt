/*
 * Fetches the home screen's gacha entity by delegating to the home repository, passing its
 * Failure-or-entity result through unchanged.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeGachaEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetHomeGachaUseCase(
    private val homeRepository: HomeRepository
) : UseCase<UseCaseParams.Empty, HomeGachaEntity>() {
    override suspend fun executeInternal(
        params: UseCaseParams.Empty
    ): Either<Failure, HomeGachaEntity> {
        // The Empty params are never read, and no mapping, caching or retry happens here.
        return homeRepository.getHomeGacha()
    }
}
