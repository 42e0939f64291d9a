/*
 * Asks the coupon repository whether a coupon box item's discount is valid for a given platform
 * string. It returns the repository's Boolean answer unchanged.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.base.UseCase

class ValidateCouponDiscountUseCase constructor(
    private val couponRepository: CouponRepository,
): UseCase<ValidateCouponDiscountUseCaseParams, Boolean>() {
    override suspend fun executeInternal(params: ValidateCouponDiscountUseCaseParams) = couponRepository.validateCouponDiscount(params.couponBoxItemId, params.platformStr)
}
