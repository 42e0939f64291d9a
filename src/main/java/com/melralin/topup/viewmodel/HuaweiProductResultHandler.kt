/*
 * Completes the Huawei top-up load without any store price query. It publishes the fetched items
 * and special deals through setHuaweiProductItem, routes the banner result to the Huawei banner
 * handlers, then clears loading.
 */
package com.melralin.topup.viewmodel

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.banner.BannerEntity
import com.melralin.domain.usecases.topup.GetHuaweiProductUseCase

class HuaweiProductResultHandler(
    private val viewModel: PaymentViewModel,
    private val bannerResult: Either<Failure, BannerEntity>,
) :
    (GetHuaweiProductUseCase.ProductResult) -> Unit {
    override fun invoke(productResult: GetHuaweiProductUseCase.ProductResult) {
        viewModel.setHuaweiProductItem(productResult.itemList,productResult.specialDeal)
        bannerResult.either(
            HuaweiBannerErrorHandler(viewModel),
            HuaweiBannerItemHandler(viewModel)
        )
        // Loading is cleared last, after the banner has been applied.
        viewModel.isLoadingLiveData.value = false

    }

}
