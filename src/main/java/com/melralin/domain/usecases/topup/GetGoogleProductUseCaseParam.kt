/*
 * Inputs for GetGoogleProductUseCase, where an empty couponBoxItemId selects the non-coupon query.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetGoogleProductUseCaseParam(
    val couponBoxItemId: String,
    val enableThirdPartyPay: Boolean,
) : UseCaseParams
