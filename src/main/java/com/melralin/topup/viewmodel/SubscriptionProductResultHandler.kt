/*
 * Fills subscription items from a use-case result with store prices, then publishes them through
 * the view model. It connects a Play Billing client, asks NHN Cloud IAP for its products, matches
 * each item to one of them, and runs a one-product subscription query for each match. Price,
 * currency and display strings come from the matched NHN product and from the first offer's
 * pricing phases. The list is published after each detail query that returns results, so it may be
 * published several times; a failed NHN or Play query publishes it as it stands.
 */
package com.melralin.topup.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.melralin.domain.usecases.topup.GetSubscriptionProductUseCase
import com.nhncloud.android.iap.NhnCloudIap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionProductResultHandler(private val activity: Activity?, private val viewModel: PaymentViewModel): Function1<GetSubscriptionProductUseCase.ProductResult, Unit> {
    override fun invoke(productResult: GetSubscriptionProductUseCase.ProductResult) {
        // With no activity, nothing runs: no items are set and the loading flag keeps its value.
        if(activity != null){
            val billingClient = BillingClient.newBuilder(activity).setListener { billingResult, list ->

            }.enablePendingPurchases().build()
            // The connection is asynchronous, so all the work below happens inside the setup
            // callback.
            billingClient.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // If setup does not return OK, the items are not published.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // The BillingClient is ready; look up the store products.
                            NhnCloudIap.queryProductDetails(activity) { result, iapProducts, purchasedIapProducts ->
                                if (result.isSuccess) {
                                    // An item matches when an NHN product's productSequence equals
                                    // the item's productId. Items without a match keep their
                                    // prices, and a null product list skips all items.
                                    productResult.itemList.forEach { iapObj->
                                        iapProducts?.find { otherItem -> otherItem.productSequence == iapObj.productId }?.let {
                                            // The query uses the NHN product's productId as the
                                            // store id, typed as a subscription.
                                            val productList = listOf(
                                                QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId(it.productId)
                                                    .setProductType(BillingClient.ProductType.SUBS)
                                                    .build()
                                            )
                                            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                                            billingClient.queryProductDetailsAsync(params){ billingResult, productDetailList ->
                                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                                    // An empty details list publishes nothing for this
                                                    // item.
                                                    if (productDetailList.size > 0) {
                                                        // Only the first details entry and its first offer
                                                        // set the price strings.
                                                        productDetailList[0]?.subscriptionOfferDetails?.let { offerDetail ->
                                                            if(offerDetail.isNotEmpty()){
                                                                val offer = offerDetail[0]
                                                                val firstPriceText = offer.pricingPhases.pricingPhaseList[0].formattedPrice
                                                                // Numeric price and currency are taken from the NHN
                                                                // product, not from the Play offer.
                                                                iapObj.price = it.price.toInt()
                                                                iapObj.priceF = it.price
                                                                iapObj.currency = it.priceCurrencyCode
                                                                iapObj.priceString1 = "$firstPriceText/month"
                                                                // With phases priced $0.99 and $4.99, priceString
                                                                // becomes "$0.99/month for only first month,
                                                                // $4.99/month thereafter", while priceString1 stays
                                                                // "$0.99/month".
                                                                if(offer.pricingPhases.pricingPhaseList.size > 1){
                                                                    val secondPriceText = offer.pricingPhases.pricingPhaseList[1].formattedPrice
                                                                    iapObj.priceString = "$firstPriceText/month for only first month, $secondPriceText/month thereafter"
                                                                }else{
                                                                    iapObj.priceString = "$firstPriceText/month"
                                                                }
                                                                // extraDescription depends on how many offers there
                                                                // are, not how many phases, and reads the first
                                                                // phase of each offer. With three or more offers, it
                                                                // is left unchanged.
                                                                if(offerDetail.size == 1){
                                                                    iapObj.extraDescription = "เดือนละ ${offerDetail[0].pricingPhases.pricingPhaseList[0].formattedPrice}."
                                                                }
                                                                if(offerDetail.size == 2){
                                                                    iapObj.extraDescription = "${offerDetail[0].pricingPhases.pricingPhaseList[0].formattedPrice} สำหรับเดือนแรกเท่านั้น เดือนถัดไป ${offerDetail[1].pricingPhases.pricingPhaseList[0].formattedPrice}."
                                                                }

                                                            }
                                                        }
                                                        // Launched on the main dispatcher so that the
                                                        // LiveData value is set on the main thread.
                                                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                                                            viewModel.setProductItem(productResult.itemList, productResult.specialDeal)
                                                            viewModel.isLoadingLiveData.value = false
                                                        }
                                                    }
                                                } else {
                                                    // A failed detail query still publishes the items,
                                                    // with whatever prices earlier matches filled in.
                                                    viewModel.setProductItem(productResult.itemList, productResult.specialDeal)
                                                    viewModel.isLoadingLiveData.value = false
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // If the NHN query fails, the items are published without
                                    // store prices.
                                    viewModel.setProductItem(productResult.itemList, productResult.specialDeal)
                                    viewModel.isLoadingLiveData.value = false
                                }
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                    }
                }
            )

        }
    }
}
