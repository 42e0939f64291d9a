/*
 * Suspending call that runs the home event use case with empty parameters.
 */
package com.melralin.home.views

import com.melralin.domain.usecases.base.UseCaseParams

class RequestEventCall(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() = viewModel.getHomeEventUseCase.execute(UseCaseParams.Empty)
}
