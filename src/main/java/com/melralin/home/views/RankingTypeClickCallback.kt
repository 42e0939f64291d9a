/*
 * Forwards a ranking type tap to the fragment, passing the type this callback was built with.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.ranking.HomeRankingViewBinder

class RankingTypeClickCallback(private val fragment: HomeFragment, private val rankingType: HomeRankingViewBinder.RankingType) : () -> Unit {
    override fun invoke() {
        fragment.onRankingTypeClick(rankingType)
    }
}
