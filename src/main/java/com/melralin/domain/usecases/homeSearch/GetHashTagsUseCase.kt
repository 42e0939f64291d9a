/*
 * Use case that loads hashtags for two index values, unpacking genderIndex and ageIndex from its
 * params and passing them in that order to the repository's getAllHashTag, whose Either is
 * returned unchanged.
 */
package com.melralin.domain.usecases.homeSearch

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.HashTagEntity
import com.melralin.domain.repositories.HomeSearchRepository
import com.melralin.domain.usecases.base.UseCase

class GetHashTagsUseCase(private val homeSearchRepository: HomeSearchRepository) :
    UseCase<GetHashTagsUseCaseParams, List<HashTagEntity>>() {
    override suspend fun executeInternal(params: GetHashTagsUseCaseParams): Either<Failure, List<HashTagEntity>> {
        return homeSearchRepository.getAllHashTag(params.genderIndex, params.ageIndex)
    }

}
