/*
 * Runs a top-up purchase through Solvilix by card or by internet banking, building on
 * ProductFragment. A purchase click writes a BILL-stage order into purchaseViewModel.orderModel
 * and starts a card-entry or bank-selection activity. onResultPurchase reads what that activity
 * returns and passes a copy of the stored order to purchaseViewModel with progress set to COMPLETE
 * or VERIFY. progress then sends COMPLETE orders to checkSuccessful and VERIFY orders to
 * checkVerify, which open a card web page, poll again through purchasePending, or finish with
 * purchaseComplete. Request codes 4000 to 4002 tie each launched activity to its branch in
 * onResultPurchase.
 */
package com.melralin.topup.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import co.solvilix.android.models.Token
import co.solvilix.android.ui.CreditCardActivity
import com.melralin.common.extension.showToast
import com.melralin.common_jvm.extension.nullable.default
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.topup.R
import com.melralin.topup.TopupBankSelectionActivity
import com.melralin.topup.TopupWebActivity
import com.melralin.topup.model.SolvilixOrder
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.OrderResult
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.ProductOrder
import com.melralin.topup.model.PromotionItem
import com.melralin.topup.model.PurchaseItem
import com.melralin.topup.viewbinder.TopupFlowType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SolvilixProductFragment: ProductFragment() {
    companion object {
        val TAG = "SolvilixProductFragment"
        /**
         * The three request codes below are the only ones onResultPurchase handles; a launch must
         * use one of them or its result is ignored.
         */
        const val REQUEST_CREDIT_PURCHASE = 4000
        const val REQUEST_CREDIT_COMPLETE = 4001
        const val REQUEST_BANKING_PURCHASE = 4002
        /**
         * Result code checked next to RESULT_OK and RESULT_CANCELED; receiving it marks the
         * purchase FAIL.
         */
        const val RESULT_SOLVILIX_FAIL = 4999

        /**
         * These strings are matched against solvilixOrder.completeResult in checkVerify.
         * COMPLETE_OMIOSE_SUCCESS is matched in checkSuccessful instead, where any other value is
         * treated as a URL.
         */
        const val VERIFY_SOLVILIX_INIT = "SOLVILIX_INIT"
        const val VERIFY_SOLVILIX_COMPLETE = "SOLVILIX_COMPLETE"
        const val COMPLETE_OMIOSE_SUCCESS = "SUCCESS"
        const val VERIFY_SOLVILIX_ERROR = "SOLVILIX_ERROR"
        const val VERIFY_SOLVILIX_PENDING = "SOLVILIX_PENDING"
        /**
         * Used by purchasePending: how many extra verify calls to make, and the wait in
         * milliseconds before each one.
         */
        const val VERIFY_RETRY_MAX = 3
        const val VERIFY_RETRY_DELAY = 1000L

        /**
         * Stores the payment type under "PRODUCT_TYPE" and the items as a Parcelable array under
         * "PRODUCT_ITEM", so both survive fragment re-creation through arguments.
         */
        fun newInstance(
                paymentType: PaymentType,
                item: List<PurchaseItem>): SolvilixProductFragment {

            val fragment = SolvilixProductFragment()
            val args = Bundle()
            args.putSerializable("PRODUCT_TYPE", paymentType)
            args.putParcelableArray("PRODUCT_ITEM", item.toTypedArray())
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * super runs first for the three known request codes, whatever the result. With RESULT_OK and
     * data, each branch returns once it hands the order on, and a missing id falls through to
     * FAIL. Any other result code, or RESULT_OK with null data, leaves the status unchanged.
     */
    override fun onResultPurchase(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            REQUEST_CREDIT_PURCHASE, REQUEST_CREDIT_COMPLETE, REQUEST_BANKING_PURCHASE -> {
                super.onResultPurchase(requestCode, resultCode, intent)
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val errorMessage = when (requestCode) {
                        REQUEST_CREDIT_PURCHASE -> {
                            // The card token is read from CreditCardActivity's result under the
                            // "SolvilixActivity.tokenObject" key. A null token gives an empty id and
                            // leads to FAIL.
                            val token = intent.getParcelableExtra<Token>("SolvilixActivity.tokenObject")
                            val tokenId = defaultEmpty(token?.id)
                            if (tokenId.isNotEmpty()) {
                                // The order is sent with progress already at COMPLETE, the stage
                                // that progress routes to checkSuccessful once the view model
                                // answers.
                                purchaseViewModel.createOrderSolvilix(
                                        orderItem = purchaseViewModel.orderModel.copy(
                                                progress = TopupFlowType.COMPLETE,
                                                solvilixOrder = SolvilixOrder(tokenId, "", 0)
                                        )
                                )
                                return
                            }
                            "onResultPurchase Credit tokenId is empty"
                        }
                        REQUEST_CREDIT_COMPLETE -> {
                            // billId comes from the query string of the URL the web activity
                            // returned. For example, a result ending in "?billId=123" gives "123",
                            // and a URL without that parameter gives an empty id.
                            val uri = Uri.parse(defaultEmpty(intent.getStringExtra("PURCHASE_RESULT")))
                            val billId = defaultEmpty(uri.getQueryParameter("billId"))
                            if (billId.isNotEmpty()) {
                                // VERIFY progress makes progress route the view model's answer to
                                // checkVerify.
                                purchaseViewModel.consumeSolvilix(
                                        orderItem = purchaseViewModel.orderModel.let {
                                            // Only billId is replaced. A null productOrder stays
                                            // null.
                                            it.copy(
                                                    progress = TopupFlowType.VERIFY,
                                                    productOrder = it.productOrder?.copy(
                                                            billId = billId
                                                    )
                                            )
                                        }
                                )
                                return
                            }
                            "onResultPurchase Credit billId is empty"
                        }
                        REQUEST_BANKING_PURCHASE -> {
                            // Same bill id extraction as the card-complete branch, here applied to
                            // the bank-selection result.
                            val uri = Uri.parse(defaultEmpty(intent.getStringExtra("PURCHASE_RESULT")))
                            val billId = defaultEmpty(uri.getQueryParameter("billId"))
                            if (billId.isNotEmpty()) {
                                purchaseViewModel.consumeSolvilix(
                                        orderItem = purchaseViewModel.orderModel.let {
                                            it.copy(
                                                    progress = TopupFlowType.VERIFY,
                                                    productOrder = it.productOrder?.copy(
                                                            billId = billId
                                                    )
                                            )
                                        }
                                )
                                return
                            }

                            // No bill id returned: refresh the order state after a short delay
                            lifecycleScope.launch {
                                delay(1000L)
                                // The refreshed copy is flagged status true and marked as an
                                // automatic refresh.
                                refresh(
                                        orderItem = purchaseViewModel.orderModel.copy(
                                                status = true),
                                        needRefresh = true)
                            }

                            return
                        }
                        else -> {
                            "onResultPurchase not support $requestCode"
                        }
                    }
                    // Reached when the card token or the bill id is empty. The message names which
                    // id was missing.
                    updatePurchaseStatus(TopupFlowType.FAIL, errorMessage)

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    updatePurchaseStatus(TopupFlowType.CANCEL, "onResultPurchase SOLVILIX ORDER_CANCEL")
                } else if (resultCode == RESULT_SOLVILIX_FAIL) {
                    updatePurchaseStatus(TopupFlowType.FAIL, "onResultPurchase SOLVILIX ORDER_FAIL")
                }
            }
            else -> return
        }
    }

    /**
     * Acts only when the base class accepts the order, yet always returns true. A stage other than
     * NONE, COMPLETE or VERIFY, such as BILL, is reported as FAIL with the payment type's name.
     */
    override fun progress(orderItem: OrderItem): Boolean {
        if (super.progress(orderItem)) {
            when (orderItem.progress) {
                TopupFlowType.NONE -> {
                    // NONE only clears the loading state and starts no further step.
                    setLoading(false)
                }
                TopupFlowType.COMPLETE -> {
                    checkSuccessful(orderItem)
                }
                TopupFlowType.VERIFY -> {
                    checkVerify(orderItem)
                }
                else -> {
                    updatePurchaseStatus(TopupFlowType.FAIL, "unsupport ${orderItem.paymentType.name}")
                }
            }
        }
        return true
    }

    override fun onPurchaseClick() {
        // A negative selectIndex means no product is selected, so the toast below is shown
        // instead.
        if (purchaseViewModel.selectIndex >= 0) {
            setLoading(true)
            val item = purchaseViewModel.selectedProduct
            val order = purchaseViewModel.emptyOrder()

            // Missing product fields fall back to 0 or an empty string, and a missing currency
            // falls back to "THB". The price is converted to Double for ProductOrder.
            val id = defaultZero(item.id)
            val productId = defaultEmpty(item.productId)
            val eventId = defaultZero(item.eventId)
            val couponBoxId = defaultZero(item.couponBoxId)
            val price = defaultZero(item.priceF).toDouble()
            val coin = defaultZero(item.coin)
            val currency = default(item.currency, "THB")
            val descrpition = defaultEmpty(item.descrpition)

            // The order is stored before any activity starts, because onResultPurchase builds its
            // copies from orderModel and only fills in billId or the token.
            purchaseViewModel.orderModel = order.copy(
                    paymentType = paymentType,
                    progress = TopupFlowType.BILL,
                    productOrder = ProductOrder(
                            id = id,
                            productId = productId,
                            eventId = eventId,
                            couponBoxId = couponBoxId,
                            billId = "",
                            productName = descrpition,
                            price = price,
                            coin = coin,
                            currency = currency
                    )
            )

            if (paymentType == PaymentType.SOLVILIX_CREDIT_CARD) {
                createCreditCardPayment()
                return
            } else if (paymentType == PaymentType.SOLVILIX_INTERNET_BANKING) {
                // Banking passes the product, event and coupon-box ids to the bank-selection
                // screen. The card path passes only the public key.
                createInternetBankingPayment(
                        paymentId = defaultZero(item.id),
                        eventId = defaultZero(item.eventId),
                        couponBoxId = defaultZero(item.couponBoxId))
                return
            }
        }
        showToast(getString(R.string.not_select_item_coin))
    }

    /**
     * Unlike onPurchaseClick, this sends the order straight to createOrderSolvilix, without saving
     * it to orderModel or starting an activity. The currency is fixed to "THB", the product name
     * is empty, and the price is passed without a Double conversion.
     */
    override fun onPurchasePromotion(promotionItem: PromotionItem) {
        super.onPurchasePromotion(promotionItem)

        // A promotion id of 0 or a missing id skips the purchase, after super has already run.
        if (defaultZero(promotionItem.id) > 0) {
            setLoading(true)
            val order = purchaseViewModel.emptyOrder()

            val id = defaultZero(promotionItem.id)
            val productId = defaultEmpty(promotionItem.productId)
            val eventId = defaultZero(promotionItem.eventId)
            val couponBoxId = defaultZero(promotionItem.couponBoxId)
            val price = defaultZero(promotionItem.price)
            val coin = defaultZero(promotionItem.coin)
            val currency = "THB"

            purchaseViewModel.createOrderSolvilix(
                    orderItem = order.copy(
                            paymentType = paymentType,
                            progress = TopupFlowType.BILL,
                            productOrder = ProductOrder(
                                    id = id,
                                    productId = productId,
                                    eventId = eventId,
                                    couponBoxId = couponBoxId,
                                    billId = "",
                                    productName = "",
                                    price = price,
                                    coin = coin,
                                    currency = currency
                            )
                    )
            )
        }
    }

    /**
     * Any completeResult other than COMPLETE_OMIOSE_SUCCESS, including null, is taken as the card
     * web-verification URL; null becomes an empty URL. On success the stored orderModel, not the
     * passed order, is the one completed.
     */
    private fun checkSuccessful(orderItem: OrderItem) {
        // Complete
        if(orderItem.solvilixOrder?.completeResult != COMPLETE_OMIOSE_SUCCESS) {
            val url = defaultEmpty(orderItem.solvilixOrder?.completeResult)
            createCreditCardWebPayment(url)
        } else {
            purchaseComplete(purchaseViewModel.orderModel.copy(status = true, progress = TopupFlowType.COMPLETE))
        }
    }

    /**
     * Both INIT and PENDING keep polling. ERROR fails with an OrderResult carrying errorCode 0 and
     * the error string. Any other value, including null, fails with no OrderResult attached.
     */
    private fun checkVerify(orderItem: OrderItem) {
        when (orderItem.solvilixOrder?.completeResult) {
            VERIFY_SOLVILIX_COMPLETE -> {
                purchaseComplete(orderItem.copy(status = true, progress = TopupFlowType.COMPLETE))
            }
            VERIFY_SOLVILIX_PENDING -> {
                purchasePending(orderItem)
            }
            VERIFY_SOLVILIX_INIT -> {
                purchasePending(orderItem)
            }
            VERIFY_SOLVILIX_ERROR -> {
                val orderResult = OrderResult(
                        errorCode = 0,
                        errorMessage = VERIFY_SOLVILIX_ERROR)
                purchaseComplete(orderItem.copy(
                        status = false,
                        orderResult = orderResult,
                        progress = TopupFlowType.FAIL))
            }
            else -> {
                purchaseComplete(orderItem.copy(
                        status = false,
                        progress = TopupFlowType.FAIL))
            }
        }
    }

    // Retries the verification a limited number of times before reporting the order as pending
    private fun purchasePending(orderItem: OrderItem) {
        // pendingRetry counts from zero when absent. With VERIFY_RETRY_MAX at 3 and
        // VERIFY_RETRY_DELAY at 1000 ms, there are at most three more consumeSolvilix calls, about 3
        // s apart in total, before the order is reported as PENDING.
        if (defaultZero(orderItem.solvilixOrder?.pendingRetry) < VERIFY_RETRY_MAX) {
            // Each retry sends a copy with pendingRetry raised by one, so the next checkVerify
            // pass sees the higher count. For example, counts 0, 1 and 2 retry, and 3 reports
            // PENDING.
            Handler().postDelayed({
                purchaseViewModel.consumeSolvilix(
                        orderItem = orderItem.copy(
                                solvilixOrder = orderItem.solvilixOrder?.copy(
                                        pendingRetry = defaultZero(orderItem.solvilixOrder?.pendingRetry) + 1
                                )
                        ))
            }, VERIFY_RETRY_DELAY)
        } else {
            // Reaching the limit is reported as PENDING with status false rather than as FAIL.
            purchaseComplete(orderItem.copy(
                    status = false,
                    progress = TopupFlowType.PENDING
            ))
        }
    }

    // SOLVILIX CODE

    private fun createCreditCardPayment() {
        // If the fragment is not attached and activity is null, no screen is started.
        val ctx = activity
        if (ctx != null) {
            val intent = Intent(ctx, CreditCardActivity::class.java)
            // The card screen receives the public key from a string resource under the
            // "SolvilixActivity.publicKey" extra key.
            intent.putExtra("SolvilixActivity.publicKey", getString(R.string.solvilix_key))
            // Started from the host activity rather than the fragment. The request code must stay
            // REQUEST_CREDIT_PURCHASE to reach the token branch.
            ctx.startActivityForResult(intent, REQUEST_CREDIT_PURCHASE)
        }
    }

    /**
     * Opens the URL taken from completeResult in TopupWebActivity. Its "PURCHASE_RESULT" extra is
     * later parsed for billId under REQUEST_CREDIT_COMPLETE.
     */
    private fun createCreditCardWebPayment(url: String?) {
        val ctx = activity
        if (ctx != null) {
            val intent = Intent(ctx, TopupWebActivity::class.java)
            // paymentType is passed as a Serializable extra, so the web screen knows which payment
            // flow opened it.
            intent.putExtra("PAYMENT_REQUEST_TYPE", paymentType)
            intent.putExtra("PAYMENT_REQUEST_URL", defaultEmpty(url))
            ctx.startActivityForResult(intent, REQUEST_CREDIT_COMPLETE)
        }
    }

    private fun createInternetBankingPayment(paymentId: Int, eventId: Int, couponBoxId: Int) {
        val ctx = activity
        if (ctx != null) {
            val intent = Intent(ctx, TopupBankSelectionActivity::class.java)
            // The product id is sent as a String, but the event and coupon-box ids are sent as
            // Int. The receiving activity must read each with the matching type or get default
            // values.
            intent.putExtra("PAYMENT_REQUEST_ID", paymentId.toString())
            intent.putExtra("PAYMENT_REQUEST_EVENTID", defaultZero(eventId))
            intent.putExtra("PAYMENT_REQUEST_COUPON_BOXID", defaultZero(couponBoxId))
            ctx.startActivityForResult(intent, REQUEST_BANKING_PURCHASE)
        }
    }
}
