/*
 * A stateless singleton handler for history favorite failures that leaves view model state alone.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure

internal object FavoriteTitleForHistoryFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // Failures are ignored.
    }
}
