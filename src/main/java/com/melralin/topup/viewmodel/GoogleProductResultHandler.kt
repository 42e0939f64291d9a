/*
 * Completes the Google top-up load once products arrive. It asks NhnCloudIap for store product
 * details, copies each matching store price onto the fetched items and special deals, then
 * publishes the lists, routes the banner result and clears loading. bannerResult is already
 * fetched when this handler is built and is only read here. The same three publishing steps follow
 * whether or not the store query succeeds; only the price merge and the banner handler classes
 * differ.
 */
package com.melralin.topup.viewmodel

import android.app.Activity

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.banner.BannerEntity
import com.melralin.domain.usecases.topup.GetGoogleProductUseCase
import com.nhncloud.android.iap.IapProductDetails
import com.nhncloud.android.iap.NhnCloudIap

class GoogleProductResultHandler(
    private val activity: Activity?,
    private val viewModel: PaymentViewModel,
    private val bannerResult: Either<Failure, BannerEntity>,
) :
    (GetGoogleProductUseCase.ProductResult) -> Unit {
    override fun invoke(productResult: GetGoogleProductUseCase.ProductResult) {
        // When activity is null, no query runs and none of the LiveData values change.
        if (activity != null) {
            NhnCloudIap.queryProductDetails(activity) { iapResult, productDetailsList, _ ->
                when(iapResult.isSuccess){
                    true -> {
                        for(item in productResult.itemList){
                            // Matches on productSequence equal to productId. An item with no
                            // match, or a null details list, keeps its existing price fields. Each
                            // element is cast to IapProductDetails inside find.
                            var productDetail = productDetailsList?.find { (it as IapProductDetails).productSequence == item.productId} as? IapProductDetails
                            productDetail?.let {
                                // price takes it.price through toInt(), while priceF keeps the
                                // unconverted value.
                                item.price = it.price.toInt()
                                item.priceF = it.price
                                item.currency = it.priceCurrencyCode
                                item.priceString = it.localizedPrice
                            }
                        }
                        // Special deals get the same merge as regular items.
                        for(item in productResult.specialDeal){
                            var productDetail = productDetailsList?.find { (it as IapProductDetails).productSequence == item.productId} as? IapProductDetails
                            productDetail?.let {
                                item.price = it.price.toInt()
                                item.priceF = it.price
                                item.currency = it.priceCurrencyCode
                                item.priceString = it.localizedPrice
                            }
                        }
                        // This runs after the merge, so the published items already carry store
                        // prices.
                        viewModel.setProductItem(productResult.itemList,productResult.specialDeal)
                        bannerResult.either(
                            GoogleSuccessBannerErrorHandler(viewModel),
                            GoogleSuccessBannerItemHandler(viewModel)
                        )
                        viewModel.isLoadingLiveData.value = false
                    }
                    false -> {
                        // The store query failed, so items are published with the prices they
                        // arrived with.
                        viewModel.setProductItem(productResult.itemList,productResult.specialDeal)
                        bannerResult.either(
                            GoogleFailureBannerErrorHandler(viewModel),
                            GoogleFailureBannerItemHandler(viewModel)
                        )
                        viewModel.isLoadingLiveData.value = false
                    }
                }
            }
        }

    }
}
