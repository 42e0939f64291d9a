/*
 * Use case that fetches the favorite hashtags from the home-search repository; executeInternal
 * forwards the call without arguments and returns the Either of Failure or hashtag list as is.
 */
package com.melralin.domain.usecases.homeSearch

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.HashTagEntity
import com.melralin.domain.repositories.HomeSearchRepository
import com.melralin.domain.usecases.base.UseCase

class GetHashTagFavoritesUseCase(private val homeSearchRepository: HomeSearchRepository) :
    UseCase<GetHashTagFavoritesUseCaseParams, List<HashTagEntity>>() {
    override suspend fun executeInternal(params: GetHashTagFavoritesUseCaseParams): Either<Failure, List<HashTagEntity>> {
        return homeSearchRepository.getFavoriteHashTags()
    }
}
