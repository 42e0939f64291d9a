/*
 * Handles a ranking failure by clearing the view model's loading flag and nothing else.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure

class RankingFailureHandler(private val viewModel: HomeViewModel) : (Failure) -> Unit {

    override operator fun invoke(it: Failure) {
        viewModel.isLoading.set(false)
    }
}
