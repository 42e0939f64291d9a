/*
 * Grabs one coupon by id through the coupon repository and returns a GrabCouponEntity. It reuses
 * UseCouponUseCaseParams rather than having its own params type.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.entities.coupon.GrabCouponEntity
import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.base.UseCase

class GrabCouponUseCase constructor(
    private val couponRepository: CouponRepository,
): UseCase<UseCouponUseCaseParams, GrabCouponEntity>() {
    override suspend fun executeInternal(params: UseCouponUseCaseParams) = couponRepository.grabCoupon(params.couponId)
}
