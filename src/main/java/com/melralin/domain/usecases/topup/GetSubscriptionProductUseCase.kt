/*
 * Fetches the subscription top-up items from the repository. The repository already returns the
 * ProductResult shape inside an Either, so no mapping or error handling happens here.
 */
package com.melralin.domain.usecases.topup

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.topup.TopupItemEntity
import com.melralin.domain.repositories.TopupRepository
import com.melralin.domain.usecases.base.UseCase
import com.melralin.domain.usecases.base.UseCaseParams

class GetSubscriptionProductUseCase(private val topupRepository: TopupRepository)
    : UseCase<UseCaseParams.Empty, GetSubscriptionProductUseCase.ProductResult>() {

    override suspend fun executeInternal(params: UseCaseParams.Empty): Either<Failure, ProductResult> {
        return topupRepository.getSubscriptionTopupItems()
    }

    /**
     * Keeps the regular item list apart from the special deal list. Both hold TopupItemEntity
     * values, and nothing here checks that either list is non-empty.
     */
    data class ProductResult(
        val itemList: List<TopupItemEntity>,
        val specialDeal: List<TopupItemEntity>
    )
}
