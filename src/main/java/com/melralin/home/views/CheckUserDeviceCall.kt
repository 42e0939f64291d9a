/*
 * Runs the view model's device-check use case with empty parameters and returns its Either of a
 * Failure or a Boolean result unchanged, for the device-check handlers to consume.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.usecases.base.UseCaseParams

import kotlinx.coroutines.CoroutineScope

internal class CheckUserDeviceCall(
    private val homeViewModel: HomeViewModel,
) {
    suspend operator fun invoke(viewModelCoroutineScope: CoroutineScope): Either<Failure, Boolean> =
        homeViewModel.checkUserDeviceUseCase.execute(UseCaseParams.Empty)
}
