/*
 * Fetches the home recommendation entity, a type from the recommendation entity package, by
 * delegating to the home repository's getHomeRecommends.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.recommendation.HomeRecommendationEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetHomeRecommendsUseCase(
    private val homeRepository: HomeRepository
) : UseCase<UseCaseParams.Empty, HomeRecommendationEntity>() {
    override suspend fun executeInternal(
        params: UseCaseParams.Empty
    ): Either<Failure, HomeRecommendationEntity> {
        // The Empty params are ignored and the Either is returned unmodified.
        return homeRepository.getHomeRecommends()
    }
}
