/*
 * Loads the coupon list from the coupon repository. It passes the priority flag from
 * GetListCouponUseCaseParams through as is, with no filtering here.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.entities.coupon.CouponEntity
import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.base.UseCase

class GetListCouponUseCase constructor(
    private val couponRepository: CouponRepository,
): UseCase<GetListCouponUseCaseParams, List<CouponEntity>>() {
    override suspend fun executeInternal(params: GetListCouponUseCaseParams) = couponRepository.getCouponList(params.priority)
}
