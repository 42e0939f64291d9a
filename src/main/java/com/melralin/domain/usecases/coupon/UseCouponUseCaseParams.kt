/*
 * Carries one coupon id and is used by both UseCouponUseCase and GrabCouponUseCase.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.usecases.base.UseCaseParams

data class UseCouponUseCaseParams(
    val couponId: String
): UseCaseParams
