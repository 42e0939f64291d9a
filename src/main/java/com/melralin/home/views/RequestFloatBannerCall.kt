/*
 * Suspending call that runs the home line banner use case with empty parameters.
 */
package com.melralin.home.views

import com.melralin.domain.usecases.base.UseCaseParams

class RequestFloatBannerCall(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() = viewModel.getHomeLineBannerUseCase.execute(UseCaseParams.Empty)
}
