/*
 * Runs the wish list use case with no parameters and returns either a failure or the list of wish
 * entities unchanged.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeWishEntity
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.home.GetHomeWishUseCase

suspend fun requestWishListResult(
    useCase: GetHomeWishUseCase): Either<Failure, List<HomeWishEntity>> {
    return useCase.execute(UseCaseParams.Empty)
}
