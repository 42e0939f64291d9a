/*
 * Posts a banner fetch Failure to errorLiveData after a successful store query; the caller clears
 * loading.
 */
package com.melralin.topup.viewmodel

import com.melralin.common_jvm.exception.Failure

class GoogleSuccessBannerErrorHandler(private val viewModel: PaymentViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.errorLiveData.value = failure
    }
}
