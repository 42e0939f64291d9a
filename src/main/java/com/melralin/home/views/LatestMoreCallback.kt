/*
 * A no-argument click handler that asks HomeFragment to navigate with HomeLatestNavigateAction.
 */
package com.melralin.home.views

class LatestMoreCallback(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(HomeFragment.HomeLatestNavigateAction)
    }
}
