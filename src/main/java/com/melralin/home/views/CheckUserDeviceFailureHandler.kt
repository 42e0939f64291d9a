/*
 * On any failure of the device check, publishes true to the view model's device-check holder,
 * whatever the failure is.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure

internal class CheckUserDeviceFailureHandler(
    private val homeViewModel: HomeViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        homeViewModel.checkUserDeviceLiveData.value = true
    }
}
