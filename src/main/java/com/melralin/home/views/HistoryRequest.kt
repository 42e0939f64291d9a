/*
 * Suspends while the history use case runs with empty parameters, returning either a Failure or
 * the list of history entities.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeHistoryEntity
import com.melralin.domain.usecases.base.UseCaseParams

suspend fun HomeViewModel.requestHistoryResult(): Either<Failure, List<HomeHistoryEntity>> = getHomeHistoryUseCase.execute(UseCaseParams.Empty)
