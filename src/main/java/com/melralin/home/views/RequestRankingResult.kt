/*
 * Fetches home ranking data by running its use case with empty parameters, returning either a
 * failure or the ranking entity unchanged.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeRankingEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.home.GetHomeRankingUseCase

suspend fun requestRankingResult(
    useCase: GetHomeRankingUseCase): Either<Failure, HomeRankingEntity> {
    return useCase.execute(UseCaseParams.Empty)
}
