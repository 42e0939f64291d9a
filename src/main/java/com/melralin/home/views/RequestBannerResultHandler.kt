/*
 * Clears the loading flag, maps the banner entity into the shared home model, and republishes that
 * model so observers see the new banner.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeTopBannerEntity

internal class RequestBannerResultHandler(
    private val homeViewModel: HomeViewModel,
) : (HomeTopBannerEntity) -> Unit {
    override fun invoke(item: HomeTopBannerEntity) {
        homeViewModel.isLoading.set(false)
        // The mapped banner replaces any earlier banner on the same home model instance, and
        // attendance or other fields stay as they were.
        homeViewModel.homeModel.banner = homeViewModel.homeTopBannerMapper.map(item)
        homeViewModel.modelLiveData.value = homeViewModel.homeModel
    }
}
