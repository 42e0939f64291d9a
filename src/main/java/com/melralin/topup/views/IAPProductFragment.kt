/*
 * Runs the in-app purchase flow for a coin top-up screen through the NHN Cloud IAP SDK. A purchase
 * click or a promotion builds a ProductOrder and asks the view model to create an order in the
 * BILL state. progress() routes BILL to createPurchase, which finds the matching store product and
 * launches the billing flow. The SDK then reports back through purchaseUpdatedListener, which is
 * registered only between onStart and onStop. A successful result becomes a CONSUME order sent to
 * the view model, and the CONSUME state is finally marked COMPLETE. The companion's
 * selectProductOrder carries the chosen product's fields from the click to the consume step.
 */
package com.melralin.topup.views

import android.content.Intent
import android.os.Bundle
import com.melralin.common.extension.showToast
import com.melralin.common_jvm.extension.nullable.default
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.topup.IapInitializer
import com.melralin.topup.R
import com.melralin.topup.model.IapOrder
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.OrderResult
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.ProductOrder
import com.melralin.topup.model.PromotionItem
import com.melralin.topup.model.PurchaseItem
import com.melralin.topup.viewbinder.TopupFlowType
import com.nhncloud.android.iap.IapPurchase
import com.nhncloud.android.iap.IapPurchaseFlowParams
import com.nhncloud.android.iap.IapPurchaseResult
import com.nhncloud.android.iap.IapService
import com.nhncloud.android.iap.NhnCloudIap
import org.koin.android.ext.android.getKoin

class IAPProductFragment : ProductFragment() {

    companion object {
        val TAG = "IAPProductFragment"
        /**
         * Lives in the companion, so it is shared by every instance of this fragment. Only
         * onPurchaseClick sets it, and consumeOrderItem reads it to fill the consume order's
         * product fields.
         */
        var selectProductOrder: ProductOrder? = null

        /**
         * Stores the payment type as a Serializable under "PRODUCT_TYPE" and the items, converted
         * to an array, as Parcelables under "PRODUCT_ITEM".
         */
        fun newInstance(
            paymentType: PaymentType,
            item: List<PurchaseItem>
        ): IAPProductFragment = IAPProductFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "PRODUCT_TYPE",
                    paymentType
                )
                putParcelableArray(
                    "PRODUCT_ITEM",
                    item.toTypedArray()
                )
            }
        }
    }

    /**
     * Result codes compared against IapPurchaseResult.code in purchaseUpdatedListener. Only
     * IAP_USER_CANCELED, IAP_SERVICE_UNAVAILABLE and IAP_PRODUCT_ALREADY_OWNED change the mapping
     * there.
     */
    val IAP_FEATURE_NOT_SUPPORTED = -2
    val IAP_USER_CANCELED = 1
    val IAP_SERVICE_UNAVAILABLE = 2
    val IAP_SERVICE_DISCONNECTED = -2
    val IAP_BILLING_UNAVAILABLE = 3
    val IAP_PRODUCT_UNAVAILABLE = 4
    val IAP_DEVELOPER_ERROR = 5
    val IAP_ERROR = 6
    val IAP_PRODUCT_ALREADY_OWNED = 7
    val IAP_PRODUCT_NOT_OWNED = 8
    val IAP_USER_ID_NOT_REGISTERED = 9
    val IAP_UNDEFINED_ERROR = 9999

    var IAP_SUCCESS: Int = 0
        private set
    /**
     * Resolved from Koin's root scope on first access, which in practice is the first onStart.
     */
    private val initalizer: IapInitializer by lazy {
        getKoin().rootScope.get<IapInitializer>()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and removing in onStop means purchase results reach this fragment only
        // while it is started.
        initalizer.addPurchaseListener(purchaseUpdatedListener)
    }

    override fun onStop() {
        super.onStop()
        initalizer.removePurchaseListener()
    }

    /**
     * Does nothing unless the parent's progress accepts the order, and reports true either way.
     */
    override fun progress(orderItem: OrderItem): Boolean {
        if (super.progress(orderItem)) {
            when (orderItem.progress) {
                TopupFlowType.NONE -> {
                    setLoading(false)
                }
                TopupFlowType.BILL -> createPurchase(orderItem)
                TopupFlowType.CONSUME -> {
                    // Mark the consumed order as complete.
                    purchaseComplete(
                        orderItem.copy(
                            progress = TopupFlowType.COMPLETE,
                            status = true
                        )
                    )
                }
                else -> {
                    // Any other state, COMPLETE for example, ends the flow as FAIL with the
                    // state's name in the message.
                    updatePurchaseStatus(TopupFlowType.FAIL, "unsupport progress ${orderItem.progress.name}")
                }
            }
        }
        return true
    }

    override fun onPurchaseClick() {
        // A negative index means no product is selected, so no order is started.
        if (purchaseViewModel.selectIndex < 0) {
            showToast(getString(R.string.not_select_item_coin))
        } else {
            setLoading(true)
            // Null fields fall back to zero or empty, currency falls back to "THB", and priceF is
            // widened to Double.
            purchaseViewModel.selectedProduct.run {
                selectProductOrder = ProductOrder(
                    defaultZero(id),
                    defaultEmpty(productId),
                    defaultZero(eventId),
                    defaultZero(couponBoxId),
                    billId = "",
                    productName = defaultEmpty(descrpition),
                    price = defaultZero(priceF).toDouble(),
                    coin = defaultZero(coin),
                    currency = default(currency, "THB")
                )
            }
            // Starts from the current orderModel with the BILL state, which progress routes to
            // createPurchase.
            purchaseViewModel.createOrder(
                purchaseViewModel.orderModel.copy(
                    paymentType = paymentType,
                    progress = TopupFlowType.BILL,
                    productOrder = selectProductOrder
                )
            )
        }
    }

    override fun onPurchasePromotion(promotionItem: PromotionItem) {
        super.onPurchasePromotion(promotionItem)
        // A null, zero or negative promotion id counts as nothing selected.
        if (defaultZero(promotionItem.id) <= 0) {
            showToast(getString(R.string.not_select_item_coin))
        } else {
            setLoading(true)
            // This order is not stored in selectProductOrder, and it starts from emptyOrder rather
            // than orderModel. Its product name is empty and its currency is fixed to "THB".
            val order = ProductOrder(
                defaultZero(promotionItem.id),
                defaultEmpty(promotionItem.productId),
                defaultZero(promotionItem.eventId),
                defaultZero(promotionItem.couponBoxId),
                billId = "",
                productName = "",
                price = defaultZero(promotionItem.price),
                coin = defaultZero(promotionItem.coin),
                currency = "THB"
            )
            purchaseViewModel.createOrder(
                purchaseViewModel.emptyOrder().copy(
                    paymentType = paymentType,
                    progress = TopupFlowType.BILL,
                    productOrder = order
                )
            )
        }
    }

    override fun createPurchase(orderItem: OrderItem) {
        super.createPurchase(orderItem)
        // If the fragment has no activity, nothing is queried and no status is reported.
        activity?.let {
            // [NhnCloudIap] Get product information.
            NhnCloudIap.queryProductDetails(it)
            { iapResult, iapProducts, purchases ->
                if (iapResult.isSuccess) {
                    // Stays false when no store product matches, so the FAIL branch below runs.
                    var provider = false
                    val productId = defaultEmpty(orderItem.productOrder?.productId)
                    // Matches the store's productSequence against our productId, taking the first
                    // match. The purchase is then launched with the store's own productId, and
                    // billId travels as the developer payload. The SDK hands that payload back in
                    // IapPurchase.developerPayload, which consumeOrderItem uses to rebuild the
                    // billId.
                    iapProducts?.find { it.productSequence == productId }?.let { productDetails ->
                        val purchaseFlowParams = IapPurchaseFlowParams.newBuilder()
                            .setProductId(defaultEmpty(productDetails.productId))
                            .setDeveloperPayload(defaultEmpty(orderItem.productOrder?.billId))
                            .build()

                        // [NhnCloudIap] Attempt payment.
                        NhnCloudIap.launchPurchaseFlow(it, purchaseFlowParams)
                        provider = true
                    }
                    if (!provider) {
                        updatePurchaseStatus(TopupFlowType.FAIL, "createPurchase no item on IAP")
                    }
                } else {
                    // A null result code is reported as 0.
                    updatePurchaseStatus(TopupFlowType.FAIL, "createPurchase iapResult.fail ${defaultZero(iapResult.code)}")
                }
            }
        }
    }

    override fun consumePurchase(orderItem: OrderItem) {
        super.consumePurchase(orderItem)
        // The consume itself is carried out by the view model's consumeIap.
        purchaseViewModel.consumeIap(orderItem)
    }

    // [IAP] Get the status after purchasing.
    private val purchaseUpdatedListener = IapService.PurchasesUpdatedListener { purchaseResults: MutableList<IapPurchaseResult> ->
        purchaseResults.forEach {
            // Each result in the batch is handled on its own, so one batch can lead to both a
            // consume and a failure report.
            if (it.isSuccess) {
                // Payment complete: consume the purchase.
                consumePurchase(consumeOrderItem(it.purchase))
            } else {
                // Payment failed: map the result code to a flow state.
                purchaseComplete(purchaseViewModel.emptyOrder().copy(
                    progress = when(it.code) {
                        // For example, code 2 maps to NETWORK_FAIL, codes 1 and 7 map to CANCEL,
                        // and any other code, such as 6, maps to FAIL.
                        IAP_SERVICE_UNAVAILABLE -> TopupFlowType.NETWORK_FAIL
                        IAP_USER_CANCELED -> TopupFlowType.CANCEL
                        IAP_PRODUCT_ALREADY_OWNED -> TopupFlowType.CANCEL
                        else -> TopupFlowType.FAIL
                    },
                    status = false,
                    orderResult = OrderResult(defaultZero(it.code),
                        "PurchasesUpdatedListener ${defaultEmpty(it.message)}")
                ))
            }
        }
    }

    /**
     * Joins the product fields saved in selectProductOrder with the identifiers from the SDK
     * purchase. If purchase is null, billId and all three IapOrder fields become empty strings.
     * The payment type is fixed to GOOGLE_PLAY and the currency to "THB".
     */
    private fun consumeOrderItem(purchase: IapPurchase?): OrderItem {
        return purchaseViewModel.emptyOrder().copy(
            paymentType = PaymentType.GOOGLE_PLAY,
            progress = TopupFlowType.CONSUME,
            productOrder = purchaseViewModel.emptyProductOrder().copy(
                id = defaultZero(selectProductOrder?.id),
                productId = defaultEmpty(selectProductOrder?.productId),
                eventId = defaultZero(selectProductOrder?.eventId),
                couponBoxId = defaultZero(selectProductOrder?.couponBoxId),
                billId = defaultEmpty(purchase?.developerPayload),
                productName = defaultEmpty(selectProductOrder?.productName),
                price = defaultZero(selectProductOrder?.price),
                coin = defaultZero(selectProductOrder?.coin),
                currency = "THB"
            ),
            iapOrder = IapOrder(
                itemSeq = defaultEmpty(purchase?.productSeq),
                paymentSeq = defaultEmpty(purchase?.paymentSequence),
                purchaseToken = defaultEmpty(purchase?.accessToken)
            )
        )
    }

    /**
     * Purchase results arrive through purchaseUpdatedListener instead, so this override has
     * nothing to handle.
     */
    override fun onResultPurchase(requestCode: Int, resultCode: Int, data: Intent?) {
    }

}
