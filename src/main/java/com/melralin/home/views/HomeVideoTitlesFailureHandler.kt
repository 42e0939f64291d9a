package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure

// Failures of the video title request are ignored.
object HomeVideoTitlesFailureHandler : (Failure) -> Unit {
    /**
     * Unlike the other failure handlers, this one leaves isLoading unchanged.
     */
    override operator fun invoke(it: Failure) {}
}
