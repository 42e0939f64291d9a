/*
 * Sends a list of coupon ids to the coupon repository in one updateCountsCoupon call and returns a
 * list of GrabCouponEntity. The ids are not checked or deduplicated here.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.entities.coupon.GrabCouponEntity
import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.base.UseCase

class UpdateCountsCouponUseCase constructor(
    private val couponRepository: CouponRepository,
): UseCase<UpdateCountsCouponUseCaseParams, List<GrabCouponEntity>>() {
    override suspend fun executeInternal(params: UpdateCountsCouponUseCaseParams) = couponRepository.updateCountsCoupon(params.couponIds)
}
