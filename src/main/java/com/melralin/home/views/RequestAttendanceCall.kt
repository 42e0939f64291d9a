/*
 * Runs the view model's home attendance use case and returns its Either of a Failure or a list of
 * attendance entities for the attendance handlers.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeAttendanceEntity
import com.melralin.domain.usecases.home.GetHomeAttendanceUseCaseParams

import kotlinx.coroutines.CoroutineScope

internal class RequestAttendanceCall(
    private val homeViewModel: HomeViewModel,
) {
    /**
     * The parameter is always the fixed literal "all", so callers cannot narrow the request
     * through this call.
     */
    suspend operator fun invoke(
        viewModelCoroutineScope: CoroutineScope
    ): Either<Failure, List<HomeAttendanceEntity>> =
        homeViewModel.getHomeAttendanceUseCase.execute(GetHomeAttendanceUseCaseParams("all"))
}
