/*
 * Submits one coupon id to the coupon repository's inputCoupon call, passing the id through
 * untouched. It returns the whole list of CouponEntity that call yields.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.entities.coupon.CouponEntity
import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.base.UseCase

class InputCouponUseCase constructor(
    private val couponRepository: CouponRepository,
): UseCase<InputCouponUseCaseParams, List<CouponEntity>>() {
    override suspend fun executeInternal(params: InputCouponUseCaseParams) = couponRepository.inputCoupon(params.couponId)
}
