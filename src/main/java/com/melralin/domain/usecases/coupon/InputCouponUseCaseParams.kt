/*
 * Wraps the coupon id string that InputCouponUseCase hands to the repository.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.usecases.base.UseCaseParams

data class InputCouponUseCaseParams(
    val couponId: String
): UseCaseParams
