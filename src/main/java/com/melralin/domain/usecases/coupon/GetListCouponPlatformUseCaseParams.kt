/*
 * Carries the coupon box item id that GetListCouponPlatformUseCase forwards unchanged.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.usecases.base.UseCaseParams

data class GetListCouponPlatformUseCaseParams(
    val couponBoxItemId: String,
): UseCaseParams
