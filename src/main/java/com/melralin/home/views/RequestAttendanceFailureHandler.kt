/*
 * On attendance failure, only the loading flag is cleared, and unlike the banner handler no error
 * state is published.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure

internal class RequestAttendanceFailureHandler(
    private val homeViewModel: HomeViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        homeViewModel.isLoading.set(false)
    }
}
