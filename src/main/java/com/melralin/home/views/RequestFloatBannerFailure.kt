/*
 * When the banner request fails, clears the loading flag and removes the floating banner from the
 * home model.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure

class RequestFloatBannerFailure(private val viewModel: HomeViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.isLoading.set(false)
        viewModel.homeModel.floatingBannerEntity = null
    }
}
