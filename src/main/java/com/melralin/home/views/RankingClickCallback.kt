/*
 * Handles a tap on a ranking item by logging its id, type and title when the id is positive, then
 * passing the item to the fragment.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.ranking.HomeRankingListItemViewBinder

class RankingClickCallback(private val ranking: HomeRankingListItemViewBinder.ItemRankingModel, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // contentType goes straight into getTitleTypeString, without mapTitleType.
        if (ranking.titleId > 0)
            fragment.sendHomeGa4Event(
                ranking.titleId.toString(),
                fragment.getTitleTypeString(ranking.contentType),
                ranking.title,
                "ranking"
            )
        fragment.onRankingClick(ranking)
    }
}
