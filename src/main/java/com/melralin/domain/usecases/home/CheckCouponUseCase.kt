/*
 * Checks coupon state and returns a HomeCheckCouponEntity from HomeRepository.checkCoupon.
 */
package com.melralin.domain.usecases.home

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.home.HomeCheckCouponEntity
import com.melralin.domain.repositories.HomeRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

/**
 * 쿠폰 확인 UseCase
 */
class CheckCouponUseCase(
    private val homeRepository: HomeRepository
) : UseCase<UseCaseParams.Empty, HomeCheckCouponEntity>() {

    /**
     * No input is needed, and the repository's Either is returned without mapping, so callers see
     * its Failure values directly.
     */
    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, HomeCheckCouponEntity> {
        return homeRepository.checkCoupon()
    }
}
