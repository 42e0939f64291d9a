/*
 * Runs a QR payment purchase. A purchase click builds a BILL-stage order, sets cookies for the
 * reserve URL and launches a web screen for a result. The returned intent is searched for a bill
 * id, which goes to the view model's bill check, and the flow is then refreshed with the order at
 * the COMPLETE stage. `purchaseViewModel.orderModel` is shared state: `onPurchaseClick` writes it
 * and `onResultPurchase` copies it, so a click must come before the result.
 */
package com.melralin.topup.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.melralin.common.extension.showToast
import com.melralin.common.utils.AppDataUtil
import com.melralin.common.utils.DeviceUtil
import com.melralin.common_jvm.extension.nullable.default
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.topup.QrWebActivity
import com.melralin.topup.R
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.ProductOrder
import com.melralin.topup.model.PurchaseItem
import com.melralin.topup.viewbinder.TopupFlowType
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class QrProductFragment : ProductFragment() {

    companion object {
        val TAG = "QrProductFragment"
        /**
         * Request code that `onResultPurchase` matches; results under any other code are ignored
         * here.
         */
        const val REQUEST_QR_PURCHASE = 6080

        /**
         * Arguments go under "PRODUCT_TYPE" and "PRODUCT_ITEM", with the list turned into an array
         * so it can be stored as a parcelable array.
         */
        fun newInstance(paymentType: PaymentType, item: List<PurchaseItem>): QrProductFragment {
            val fragment = QrProductFragment()
            val args = Bundle()
            args.putSerializable("PRODUCT_TYPE", paymentType)
            args.putParcelableArray("PRODUCT_ITEM", item.toTypedArray())
            fragment.arguments = args
            return fragment
        }
    }

    @Suppress("DEPRECATION")
    override fun onResultPurchase(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_QR_PURCHASE) {
            super.onResultPurchase(requestCode, resultCode, data)
            // Built before the result code is checked, so both the success and the failure paths
            // refresh with the COMPLETE stage, based on the model stored by `onPurchaseClick`.
            val completeModel = purchaseViewModel.orderModel.let { it.copy(it.paymentType, TopupFlowType.COMPLETE, true) }
            if (resultCode == Activity.RESULT_OK) {
                if (data?.hasExtra("BILL_ID").defaultFalse()) {
                    val activity = activity
                    activity?.apply {
                        var billId = data?.getStringExtra("BILL_ID").defaultEmpty()
                        // Double quotes are removed, so an extra of "\"123\"" becomes 123.
                        billId = billId.replace("\"", "")
                        // If BILL_ID is empty after stripping, the text after "billId=" in the
                        // result URL is used; for example ".../done?billId=42" gives "42", and
                        // anything from a second "billId=" onward is dropped.
                        if (billId.isEmpty() && data?.hasExtra("PURCHASE_RESULT").defaultFalse()) {
                            val url = data?.extras?.getString("PURCHASE_RESULT") ?: ""
                            if (url.contains("billId=")) {
                                billId = url.split("billId=")[1]
                            }
                        }
                        // Called even when `billId` is still empty.
                        purchaseViewModel.checkBillId(billId, this, analytics)
                    }
                } else {
                    val activity = activity
                    activity?.apply {
                        if (data?.hasExtra("PURCHASE_RESULT").defaultFalse()) {
                            val url = data?.extras?.getString("PURCHASE_RESULT") ?: ""
                            if (url.contains("billId=")) {
                                val billId = url.split("billId=")[1]
                                purchaseViewModel.checkBillId(billId, this, analytics)
                            }
                        }
                    }
                }
                // The success refresh and the toast happen whether or not a bill id was found.
                refresh(completeModel, true)
                showToast(getString(R.string.billing_success))
            } else {
                // Any result other than `RESULT_OK`, such as a cancel, refreshes the COMPLETE
                // model with false.
                refresh(completeModel, false)
            }
        }
    }

    override fun progress(orderItem: OrderItem): Boolean {
        if (super.progress(orderItem)) {
            // Stages run only when the parent's `progress` accepts the item. Stages other than
            // NONE, BILL and COMPLETE are reported as FAIL with the stage name. The method returns
            // true either way.
            when (orderItem.progress) {
                TopupFlowType.NONE -> setLoading(false)
                TopupFlowType.BILL -> createPurchase(orderItem)
                TopupFlowType.COMPLETE -> completePurchase(orderItem)
                else -> updatePurchaseStatus(
                    TopupFlowType.FAIL,
                    "unsupport progress ${orderItem.progress.name}"
                )
            }
        }
        return true
    }
    
    @Suppress("DEPRECATION")
    override fun onPurchaseClick() {
        // A negative index means no product is chosen, so loading is cleared and no order is
        // built.
        if (purchaseViewModel.selectIndex < 0) {
            showToast(getString(R.string.not_select_item_coin))
            setLoading(false)
            return
        }
        val product = purchaseViewModel.selectedProduct
        // Missing numeric fields become zero, the currency falls back to THB, and `billId` stays
        // empty until the result returns.
        val orderModel = purchaseViewModel.emptyOrder().copy(
            paymentType = paymentType,
            progress = TopupFlowType.BILL,
            productOrder = ProductOrder(
                id = product.id.defaultZero(),
                productId = product.productId.defaultEmpty(),
                eventId = product.eventId.defaultZero(),
                couponBoxId = product.couponBoxId.defaultZero(),
                billId = "",
                coin = product.coin.defaultZero(),
                productName = product.descrpition.defaultEmpty(),
                price = product.priceF.defaultZero().toDouble(),
                currency = product.currency.default("THB")
            )
        )
        // Stored so that `onResultPurchase` can copy it into the completion model.
        purchaseViewModel.orderModel = orderModel

        // The price is sent as a Double, so a `priceF` of 35 appears as price=35.0 in the URL.
        val amount = product.priceF.defaultZero().toDouble()
        // The URL uses `product.id`, not the `productId` string kept in the order.
        val productId = product.id.defaultZero()
        val url =
            "${purchaseViewModel.urlWebsite}payment/qrpay/scb-qr30/reserve?productId=${productId}&price=${amount}&ga4Info=${DeviceUtil.getGa4Info()}"
        val cookie = CookieManager.getInstance()
        CookieSyncManager.createInstance(activity)
        cookie.setAcceptCookie(true)
        // The access token is set as a cookie for the reserve URL so the web page receives it.
        cookie.setCookie(url, "token=${AppDataUtil.getAccessToken()}")
        // The certification value is URL-encoded in UTF-8 before it becomes a cookie value.
        val token = URLEncoder.encode(DeviceUtil.getCertificationV2(requireContext()), StandardCharsets.UTF_8.toString())
        try {
            cookie.setCookie(url, "oc_comico_header=$token")
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
        // Flushes the cookies before the web activity loads the URL.
        CookieSyncManager.getInstance().sync()

        activity?.apply {
            val intent = Intent(this, QrWebActivity::class.java)
            intent.putExtra("PAYMENT_REQUEST_TYPE", paymentType)
            intent.putExtra("PAYMENT_REQUEST_URL", url.defaultEmpty())
            // The result must come back under `REQUEST_QR_PURCHASE` for `onResultPurchase` to
            // handle it.
            startActivityForResult(intent, REQUEST_QR_PURCHASE)
        }
    }
}
