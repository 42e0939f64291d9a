/*
 * Opens the given link string through the fragment's scheme manager, but only while the fragment
 * has an activity.
 */
package com.melralin.home.views

class OptionalLinkClickCallback(
    private val fragment: HomeFragment,
    private val optionalLink: String
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.apply {
            fragment.schemeManager.process(this, optionalLink)
        }
    }
}
