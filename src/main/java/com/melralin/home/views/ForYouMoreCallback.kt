/*
 * A no-argument click handler that asks HomeFragment to navigate with ForYouNavigateAction.
 */
package com.melralin.home.views

class ForYouMoreCallback(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(HomeFragment.ForYouNavigateAction)
    }

}
