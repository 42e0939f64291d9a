/*
 * Suspends while the latest-content use case runs with empty parameters, returning either a
 * Failure or one latest entity.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeLatestEntity
import com.melralin.domain.usecases.base.UseCaseParams

suspend fun HomeViewModel.requestLatestResult(): Either<Failure, HomeLatestEntity> = getHomeLatestUseCase.execute(UseCaseParams.Empty)
