/*
 * Handles loaded for-you items by storing a capped, shuffled subset on the home model.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeForYouEntity

class RequestForYouSuccess(private val viewModel: HomeViewModel) : (List<HomeForYouEntity>) -> Unit {
    override fun invoke(item: List<HomeForYouEntity>) {
        viewModel.isLoading.set(false)

        // Shuffling comes before the cap, so a longer list gives a random MAX_ITEM_FORYOU items
        // each time and a shorter list keeps every item.
        val items = item.shuffled()
        viewModel.homeModel.mainForYouListHistory =
            viewModel.homeForYouMapper.mapList(items.take(viewModel.MAX_ITEM_FORYOU))

        viewModel.modelLiveData.value = viewModel.homeModel
    }
}
