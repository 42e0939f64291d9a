/*
 * Publishes the device check's Boolean result to the same holder that the failure handler sets to
 * true.
 */
package com.melralin.home.views

internal class CheckUserDeviceResultHandler(
    private val homeViewModel: HomeViewModel,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        homeViewModel.checkUserDeviceLiveData.value = result
    }
}
