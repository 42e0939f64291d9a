/*
 * Handles a loaded home event by clearing the loading flag, storing the mapped event on the shared
 * home model and republishing that model.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeEventEntity

class RequestEventSuccess(private val viewModel: HomeViewModel) : (HomeEventEntity) -> Unit {
    override fun invoke(item: HomeEventEntity) {
        viewModel.isLoading.set(false)

        viewModel.homeModel.event = viewModel.homeEventMapper.map(item)
        viewModel.modelLiveData.value = viewModel.homeModel
    }
}
