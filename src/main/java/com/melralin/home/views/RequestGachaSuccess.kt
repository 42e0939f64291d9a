/*
 * Handles a loaded gacha event by mapping it into the home actions and republishing the model.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeGachaEntity

class RequestGachaSuccess(private val viewModel: HomeViewModel) : (HomeGachaEntity) -> Unit {
    override fun invoke(item: HomeGachaEntity) {
        viewModel.isLoading.set(false)

        // When mainHomeActions is null, the gacha event is not set, but the model is still
        // republished.
        viewModel.homeModel.mainHomeActions?.gachaEvent = viewModel.homeGachaMapper.map(item)
        viewModel.modelLiveData.value = viewModel.homeModel
    }
}
