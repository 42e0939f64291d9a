/*
 * Use case that requests new releases from the home-search repository, passing the count from its
 * params and returning the Either of Failure or AllNewReleaseTitleEntity without any mapping.
 */
package com.melralin.domain.usecases.homeSearch

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.AllNewReleaseTitleEntity
import com.melralin.domain.repositories.HomeSearchRepository
import com.melralin.domain.usecases.base.UseCase

class GetNewReleaseUseCase(private val homeSearchRepository: HomeSearchRepository) :
    UseCase<GetNewReleaseUseCaseParams, AllNewReleaseTitleEntity>() {
    override suspend fun executeInternal(params: GetNewReleaseUseCaseParams): Either<Failure, AllNewReleaseTitleEntity> {
        return homeSearchRepository.getNewReleases(params.count)
    }
}
