/*
 * Adapts one home action into a no-argument click handler that forwards it to
 * HomeFragment.onActionClick.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.actions.HomeActionsViewBinder

class ActionClickCallback(
    private val fragment: HomeFragment,
    private val action: HomeActionsViewBinder.Action
) : () -> Unit {
    override fun invoke() {
        fragment.onActionClick(action)
    }
}
