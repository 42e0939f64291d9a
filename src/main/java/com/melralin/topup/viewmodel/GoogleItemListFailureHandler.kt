/*
 * Handles a failed product fetch by posting the Failure to errorLiveData and ending the loading
 * state.
 */
package com.melralin.topup.viewmodel

import com.melralin.common_jvm.exception.Failure

class GoogleItemListFailureHandler(private val viewModel: PaymentViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.errorLiveData.value = failure
        viewModel.isLoadingLiveData.value = false
    }
}
