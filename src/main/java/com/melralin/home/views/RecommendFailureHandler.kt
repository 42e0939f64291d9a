/*
 * Clears the loading flag after a failed recommendation request and drops the failure.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure

class RecommendFailureHandler(private val model: HomeViewModel) : ((Failure) -> Unit) {
    override fun invoke(it: Failure) {
        model.isLoading.set(false)
    }
}
