/*
 * A no-argument click handler that asks HomeFragment to navigate with RankingTop50NavigateAction.
 */
package com.melralin.home.views

class RankingMoreCallback(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(HomeFragment.RankingTop50NavigateAction)
    }
}
