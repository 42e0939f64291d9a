/*
 * A stateless singleton handler for favorite-title failures that changes no view model state.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure

internal object FavoriteTitleFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // Failures are ignored.
    }
}
