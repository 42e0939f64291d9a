/*
 * Looks up the platforms for one coupon box item. It passes that item's id straight to the coupon
 * repository and returns the list of CouponPlatformEntity unchanged.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.entities.coupon.CouponPlatformEntity
import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.base.UseCase

class GetListCouponPlatformUseCase constructor(
    private val couponRepository: CouponRepository,
): UseCase<GetListCouponPlatformUseCaseParams, List<CouponPlatformEntity>>() {
    override suspend fun executeInternal(params: GetListCouponPlatformUseCaseParams) = couponRepository.getCouponPlatforms(params.couponBoxItemId)
}
