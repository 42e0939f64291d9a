/*
 * Fetches the home line banner entity via the home repository's getHomeBannerLine call, forwarding
 * its Failure-or-entity result unchanged.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeLineBannerEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetHomeLineBannerUseCase(
    private val homeRepository: HomeRepository
) : UseCase<UseCaseParams.Empty, HomeLineBannerEntity>() {
    override suspend fun executeInternal(
        params: UseCaseParams.Empty
    ): Either<Failure, HomeLineBannerEntity> {
        // Params are unused; the only logic here is the choice of repository method.
        return homeRepository.getHomeBannerLine()
    }
}
