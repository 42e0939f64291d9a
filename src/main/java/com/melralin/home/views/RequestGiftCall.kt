/*
 * Suspending call that runs the new-gift check use case with empty parameters.
 */
package com.melralin.home.views

import com.melralin.domain.usecases.base.UseCaseParams

class RequestGiftCall(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() = viewModel.checkHomeNewGiftUseCase.execute(UseCaseParams.Empty)
}
