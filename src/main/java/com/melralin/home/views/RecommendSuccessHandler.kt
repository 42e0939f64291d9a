/*
 * Handles a successful recommendation request by clearing the loading flag, storing the mapped
 * result on the shared home model, then republishing it.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.recommendation.HomeRecommendationEntity

class RecommendSuccessHandler(private val model: HomeViewModel) : ((HomeRecommendationEntity) -> Unit) {
    override fun invoke(item: HomeRecommendationEntity) {
        model.isLoading.set(false)
        model.homeModel.recommendation = model.homeRecommendsMapper.map(item)
        model.modelLiveData.value = model.homeModel
    }
}
