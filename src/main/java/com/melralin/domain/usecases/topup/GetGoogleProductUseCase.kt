/*
 * Loads Google top-up products from TopupRepository, using the coupon-item query when a coupon box
 * item id is given and the plain item query otherwise. Both queries receive the third-party-pay
 * flag, and their Either is returned unchanged.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.topup.TopupItemEntity
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetGoogleProductUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetGoogleProductUseCaseParam, GetGoogleProductUseCase.ProductResult>() {

    /**
     * Holds the regular item list and the special deal items as separate lists.
     */
    data class ProductResult(
        var itemList: List<TopupItemEntity>,
        val specialDeal: List<TopupItemEntity>
    )

    override suspend fun executeInternal(params: GetGoogleProductUseCaseParam): Either<Failure, ProductResult> {
        return if (params.couponBoxItemId.isNotEmpty()) {
            topupRepository.getGoogleTopupCouponItems(params.couponBoxItemId, params.enableThirdPartyPay)
        } else {
            topupRepository.getGoogleTopupItems(params.enableThirdPartyPay)
        }
    }
}
