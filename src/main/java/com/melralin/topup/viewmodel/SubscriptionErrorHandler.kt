/*
 * On a failure, publishes it to the error LiveData and then clears the loading flag.
 */
package com.melralin.topup.viewmodel

import com.melralin.common_jvm.exception.Failure

class SubscriptionErrorHandler(private val viewModel: PaymentViewModel): Function1<Failure, Unit>{
    override fun invoke(failure: Failure) {
        viewModel.errorLiveData.value = failure
        viewModel.isLoadingLiveData.value = false
    }
}
