/*
 * Applies a successful history list to the view model, clearing loading and republishing the
 * shared home model.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeHistoryEntity

class HistorySuccessHandler(private val viewModel: HomeViewModel) : (List<HomeHistoryEntity>) -> Unit {

    override operator fun invoke(item: List<HomeHistoryEntity>) {
        viewModel.isLoading.set(false)
        // Entities pass through two mappers in turn; the local-history mapper's output feeds the
        // history mapper.
        val itemList = viewModel.homeLocalHistoryEntityMapper.mapList(item)
        viewModel.homeModel.mainHomeListHistory = viewModel.homeHistoryMapper.mapList(itemList)
        viewModel.modelLiveData.value = viewModel.homeModel
    }
}
