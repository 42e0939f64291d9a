/*
 * Suspending call for the for-you use case, passing the title id as a string with the type.
 */
package com.melralin.home.views

import com.melralin.domain.usecases.home.GetHomeForYouUseCaseParam

class RequestForYouCall(private val viewModel: HomeViewModel, private val titleId: Long, private val type: String) {
    suspend operator fun invoke() =
        viewModel.getHomeForYouUseCase.execute(GetHomeForYouUseCaseParam(titleId.toString(), type))

}
