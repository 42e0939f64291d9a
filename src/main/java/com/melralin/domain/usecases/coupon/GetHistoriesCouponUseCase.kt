/*
 * Fetches the coupon history from the coupon repository. The use case needs no input, so callers
 * pass UseCaseParams.Empty and get back a list of CouponEntity.
 */
package com.melralin.domain.usecases.coupon

import com.melralin.domain.entities.coupon.CouponEntity
import com.melralin.domain.repositories.CouponRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetHistoriesCouponUseCase constructor(
    private val couponRepository: CouponRepository,
): UseCase<UseCaseParams.Empty, List<CouponEntity>>() {
    override suspend fun executeInternal(params: UseCaseParams.Empty) = couponRepository.getCouponHistory()
}
