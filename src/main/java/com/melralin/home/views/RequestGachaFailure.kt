/*
 * Clears the loading flag when the gacha request fails and leaves the model unchanged.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure

class RequestGachaFailure(private val viewModel: HomeViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.isLoading.set(false)
    }
}
