/*
 * On banner failure, exposes the failure through homeErrorState and then clears the loading flag.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure

internal class RequestBannerFailureHandler(
    private val homeViewModel: HomeViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        homeViewModel.homeErrorState.value = failure
        homeViewModel.isLoading.set(false)
    }
}
