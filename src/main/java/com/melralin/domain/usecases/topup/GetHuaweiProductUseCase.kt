/*
 * Loads Huawei top-up products from TopupRepository. A non-empty coupon box item id selects
 * getHuawaiTopupCouponItems, and otherwise the argument-free getHuawaiTopupItems runs; either way
 * the Either is returned unchanged.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.topup.TopupItemEntity
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase

class GetHuaweiProductUseCase(private val topupRepository: TopupRepository) :
    UseCase<GetHuaweiProductUseCaseParam, GetHuaweiProductUseCase.ProductResult>() {

    /**
     * Keeps regular items and special deal items as two separate lists.
     */
    data class ProductResult(
        val itemList: List<TopupItemEntity>,
        val specialDeal: List<TopupItemEntity>
    )

    override suspend fun executeInternal(params: GetHuaweiProductUseCaseParam): Either<Failure, ProductResult> {
        return if (params.couponBoxItemId.isNotEmpty()) {
            topupRepository.getHuawaiTopupCouponItems(params.couponBoxItemId)
        } else {
            topupRepository.getHuawaiTopupItems()
        }
    }
}
