/*
 * Hides the floating banner through the home view model.
 */
package com.melralin.home.views

class FloatingBannerCloseClickCallback(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.mHomeViewModel.hideFloatingBanner()
    }
}
