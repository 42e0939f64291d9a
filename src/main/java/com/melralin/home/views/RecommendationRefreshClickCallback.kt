/*
 * Asks the home view model for the next batch of titles. The title's isRewardCoin flag chooses
 * between reward titles and hot hits.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.recommendation.HomeRecommendationRefreshViewBinder

class RecommendationRefreshClickCallback(private val title: HomeRecommendationRefreshViewBinder.TitleModel, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (title.isRewardCoin) {
            fragment.mHomeViewModel.requestNextRewards()
        } else {
            fragment.mHomeViewModel.requestNextHotHit()
        }
    }
}
