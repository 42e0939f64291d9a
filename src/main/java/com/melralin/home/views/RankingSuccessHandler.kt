/*
 * Applies a successful ranking result to the shared home model, then republishes it after clearing
 * loading.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeRankingEntity

class RankingSuccessHandler(private val viewModel: HomeViewModel) : (HomeRankingEntity) -> Unit {

    override operator fun invoke(item: HomeRankingEntity) {
        viewModel.isLoading.set(false)
        viewModel.homeModel.ranking = viewModel.homeRankingMapper.map(item)
        // otm is copied straight from the entity rather than through the ranking mapper.
        viewModel.homeModel.rankingOtm = item.otm
        viewModel.modelLiveData.value = viewModel.homeModel
    }
}
