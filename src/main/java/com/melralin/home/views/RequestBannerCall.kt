/*
 * Runs the view model's top-banner use case with empty parameters and returns its Either of a
 * Failure or a single banner entity for the banner handlers.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeTopBannerEntity
import com.melralin.domain.usecases.base.UseCaseParams

import kotlinx.coroutines.CoroutineScope

internal class RequestBannerCall(
    private val homeViewModel: HomeViewModel,
) {
    suspend operator fun invoke(viewModelCoroutineScope: CoroutineScope): Either<Failure, HomeTopBannerEntity> =
        homeViewModel.getHomeTopBannerUseCase.execute(UseCaseParams.Empty)
}
