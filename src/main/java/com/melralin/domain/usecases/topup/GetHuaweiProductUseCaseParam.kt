/*
 * Holds one coupon box item id as the input for a use case.
 */
package com.melralin.domain.usecases.topup

import com.melralin.domain.usecases.base.UseCaseParams

data class GetHuaweiProductUseCaseParam(
        val couponBoxItemId: String
): UseCaseParams
