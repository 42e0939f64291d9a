/*
 * Suspends while the hashtag use case runs with empty parameters, returning either a Failure or
 * the list of hashtag entities.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeHashTagEntity
import com.melralin.domain.usecases.base.UseCaseParams

suspend fun HomeViewModel.requestHashTagResult(): Either<Failure, List<HomeHashTagEntity>> = getHomeHashTagUseCase.execute(UseCaseParams.Empty)
