package com.melralin.home.views

import com.melralin.domain.entities.home.HomeLineBannerEntity
import com.melralin.home.mapper.HomeLineBannerMapper
import com.melralin.home.model.HomeFloatingBanner

class RequestFloatBannerSuccess(private val viewModel: HomeViewModel) : (HomeLineBannerEntity) -> Unit {
    override fun invoke(item: HomeLineBannerEntity) {
        viewModel.isLoading.set(false)
        val fbanner: HomeFloatingBanner = viewModel.homeFloatBannerMapper.map(item)
        viewModel.homeModel.floatingBannerEntity = fbanner
        viewModel.homeModel.lineBannerEntity = HomeLineBannerMapper().map(item)
        viewModel.modelLiveData.value = viewModel.homeModel
        // A separate Unit signal asks observers to redraw the floating banner, sent after
        // homeModel holds it.
        viewModel.floatingBannerRefresh.value = Unit
    }
}
