/*
 * Redeems one coupon by handing its id to the coupon repository's receiveCoupon call and returns
 * the resulting CouponEntity. GrabCouponUseCase shares this params type.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.entities.coupon.CouponEntity
import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.base.UseCase

class UseCouponUseCase constructor(
    private val couponRepository: CouponRepository,
): UseCase<UseCouponUseCaseParams, CouponEntity>() {
    override suspend fun executeInternal(params: UseCouponUseCaseParams) = couponRepository.receiveCoupon(params.couponId)
}
