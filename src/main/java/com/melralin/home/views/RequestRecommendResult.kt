/*
 * Suspends while the recommendation use case runs with empty parameters, then returns its outcome
 * unchanged as either a failure or a recommendation entity.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.recommendation.HomeRecommendationEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.home.GetHomeRecommendsUseCase

suspend fun requestRecommendResult(
    useCase: GetHomeRecommendsUseCase): Either<Failure, HomeRecommendationEntity> {
    return useCase.execute(UseCaseParams.Empty)
}
