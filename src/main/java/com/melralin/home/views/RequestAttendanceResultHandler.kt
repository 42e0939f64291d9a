/*
 * Clears the loading flag, maps the attendance entities, stores the first mapped model (or null
 * when there is none) as the home actions' attendance, and republishes the home model.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeAttendanceEntity

internal class RequestAttendanceResultHandler(
    private val homeViewModel: HomeViewModel,
) : (List<HomeAttendanceEntity>) -> Unit {
    override fun invoke(item: List<HomeAttendanceEntity>) {
        homeViewModel.isLoading.set(false)
        val homeAttendanceModelList = homeViewModel.homeAttendanceMapper.mapList(item)
        // Only index 0 is kept: three mapped models yield the first one, and an empty list yields
        // null, which clears any earlier attendance.
        val attendance = if (homeAttendanceModelList.isNotEmpty()) {
            homeAttendanceModelList[0]
        } else {
            null
        }
        // The safe call skips the assignment when mainHomeActions is null, but the home model is
        // still republished on the next line.
        homeViewModel.homeModel.mainHomeActions?.attendance = attendance
        homeViewModel.modelLiveData.value = homeViewModel.homeModel
    }
}
