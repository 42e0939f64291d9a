/*
 * Handles the new-gift check by storing the mapped gift and publishing the new-gift flag.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeNewGiftEntity

class RequestGiftSuccess(private val viewModel: HomeViewModel) : (HomeNewGiftEntity) -> Unit {
    override fun invoke(item: HomeNewGiftEntity) {
        viewModel.isLoading.set(false)
        viewModel.homeModel.mainHomeActions?.newGift =
            viewModel.homeNewGiftMapper.map(item)
        // The flag comes from the raw entity, so it updates even when mainHomeActions is null and
        // the mapped gift is skipped.
        viewModel.isHasNewGift.value = item.hasNewGift
        viewModel.modelLiveData.value = viewModel.homeModel
    }
}
