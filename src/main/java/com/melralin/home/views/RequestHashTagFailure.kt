/*
 * Clears the loading flag when the hashtag request fails and leaves the model unchanged.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure

class RequestHashTagFailure(private val viewModel: HomeViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.isLoading.set(false)
    }
}
