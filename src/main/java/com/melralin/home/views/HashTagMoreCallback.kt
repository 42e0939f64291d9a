/*
 * A no-argument click handler that opens the hash tag list through the fragment's
 * hashTagListNavigator.
 */
package com.melralin.home.views

class HashTagMoreCallback(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        // This does nothing while the fragment's activity is null, such as when it is detached.
        fragment.activity?.let { fragment.hashTagListNavigator.openHashTagList(it, false) }
    }
}
