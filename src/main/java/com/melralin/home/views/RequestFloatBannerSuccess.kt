/*
 * Handles a loaded banner by clearing the loading flag, mapping it into the home model and
 * notifying observers.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeLineBannerEntity
import com.melralin.home.mapper.HomeLineBannerMapper

class RequestFloatBannerSuccess(private val viewModel: HomeViewModel) : (HomeLineBannerEntity) -> Unit {
    override fun invoke(item: HomeLineBannerEntity) {
        viewModel.isLoading.set(false)
        viewModel.homeModel.floatingBannerEntity = viewModel.homeFloatBannerMapper.map(item)
        // The same entity feeds both the floating banner and the line banner, through two mappers.
        viewModel.homeModel.lineBannerEntity = HomeLineBannerMapper().map(item)
        viewModel.modelLiveData.value = viewModel.homeModel
        // Emits Unit as a separate refresh signal for the floating banner.
        viewModel.floatingBannerRefresh.value = Unit
    }
}
