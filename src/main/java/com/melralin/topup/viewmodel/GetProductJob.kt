/*
 * Loads the Google product list for one coupon box item by running getGoogleProductUseCase and
 * returning its Either unchanged.
 */
package com.melralin.topup.viewmodel

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.usecases.topup.GetGoogleProductUseCase
import com.melralin.domain.usecases.topup.GetGoogleProductUseCaseParam

suspend fun getProductJob(
    viewModel: PaymentViewModel,
    couponBoxItemId :String,
): Either<Failure, GetGoogleProductUseCase.ProductResult> {
    // enableThirdPartyPay is read from the view model at the moment of the call.
    return viewModel.getGoogleProductUseCase.execute(
        GetGoogleProductUseCaseParam(couponBoxItemId,viewModel.enableThirdPartyPay)
    )
}
