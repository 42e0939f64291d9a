/*
 * Applies a successful latest result: clears loading, stores the mapped entity in the shared home
 * model, then republishes that model.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeLatestEntity

class LatestSuccessHandler(private val viewModel: HomeViewModel) : (HomeLatestEntity) -> Unit {

    override operator fun invoke(item: HomeLatestEntity) {
        viewModel.isLoading.set(false)
        viewModel.homeModel.latest = viewModel.homeLatestMapper.map(item)
        viewModel.modelLiveData.value = viewModel.homeModel
    }
}
