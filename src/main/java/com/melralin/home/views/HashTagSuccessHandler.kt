/*
 * Applies a successful hashtag list to the view model: clears loading, stores the mapped list in
 * the shared home model, then republishes that model.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeHashTagEntity

class HashTagSuccessHandler(private val viewModel: HomeViewModel) : (List<HomeHashTagEntity>) -> Unit {

    override operator fun invoke(item: List<HomeHashTagEntity>) {
        viewModel.isLoading.set(false)
        viewModel.homeModel.mainHomeListHashTag = viewModel.homeHashTagMapper.mapList(item)
        // Assigning the model to the LiveData notifies its observers.
        viewModel.modelLiveData.value = viewModel.homeModel
    }
}
