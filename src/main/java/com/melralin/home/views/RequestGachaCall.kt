/*
 * Suspending call that runs the home gacha use case with empty parameters.
 */
package com.melralin.home.views

import com.melralin.domain.usecases.base.UseCaseParams

class RequestGachaCall(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() = viewModel.getHomeGachaUseCase.execute(UseCaseParams.Empty)
}
