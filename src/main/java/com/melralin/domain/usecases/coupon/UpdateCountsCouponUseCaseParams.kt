/*
 * Holds the coupon ids that UpdateCountsCouponUseCase passes to the repository in one call.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.usecases.base.UseCaseParams

data class UpdateCountsCouponUseCaseParams(
    val couponIds: List<String>,
): UseCaseParams
