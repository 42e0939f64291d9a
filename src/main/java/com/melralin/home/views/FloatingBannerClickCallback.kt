/*
 * Reads the floating banner from the view model's current state and opens its deep link through
 * the fragment's scheme manager.
 */
package com.melralin.home.views

import com.melralin.common_jvm.extension.nullable.defaultEmpty

class FloatingBannerClickCallback(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val floatingBanner = fragment.mHomeViewModel.modelLiveData.value?.floatingBannerEntity
        // Nothing happens when the fragment has no activity. A null banner or link still goes
        // through defaultEmpty().
        fragment.activity?.apply {
            fragment.schemeManager.process(this, floatingBanner?.deepLink.defaultEmpty())
        }
    }
}
