/*
 * A product-purchase screen that sends payment through an external app and routes the order state
 * it gets back. A product or promotion click builds a BILL order and hands it to
 * purchaseViewModel.createOrderLine. progress then dispatches on the returned TopupFlowType, and
 * for BILL, createPurchase opens the order's requestUrl in the app whose package is linkePackage.
 * The app's reply comes back through onResultPurchase, which cancels the order, consumes it, or
 * fails it. Loading is switched on before each view-model request and switched off when control
 * returns to the user.
 */
package com.melralin.topup.views

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import com.melralin.common.extension.DialogNegativeCallback
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.showAlertDialog
import com.melralin.common.extension.showToast
import com.melralin.common.toastSdk.logger.ToastLog
import com.melralin.common_jvm.extension.nullable.default
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.topup.R
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.ProductOrder
import com.melralin.topup.model.PromotionItem
import com.melralin.topup.model.PurchaseItem
import com.melralin.topup.viewbinder.TopupFlowType

class LineProductFragment : ProductFragment() {

    /**
     * Acts only when super.progress accepts the item and orderItem.status is true.
     */
    override fun progress(orderItem: OrderItem): Boolean {
        if (super.progress(orderItem)) {
            if (orderItem.status) {
                when (orderItem.progress) {
                    TopupFlowType.BILL -> createPurchase(orderItem)
                    TopupFlowType.NONE -> setLoading(false)
                    // COMPLETE, CANCEL and FAIL all end in purchaseComplete, and any other flow
                    // type is reported as FAIL with its name.
                    TopupFlowType.COMPLETE,
                    TopupFlowType.CANCEL,
                    TopupFlowType.FAIL ->
                        purchaseComplete(orderItem)
                    else -> {
                        //not support
                        updatePurchaseStatus(
                            TopupFlowType.FAIL,
                            "unsupport progress ${orderItem.progress.name}"
                        )
                    }
                }
            }
        }
        // Returns true on every path, even when the base class rejects the item or status is
        // false.
        return true
    }

    override fun onResultPurchase(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results carrying any other request code are ignored entirely, so the base class never
        // sees them.
        if (requestCode == REQUEST_LINE_PURCHASE) {
            super.onResultPurchase(requestCode, resultCode, intent)
            setLoading(true)

            intent?.data?.run {
                if (scheme == resources.getString(R.string.linepay_th_coin)
                    && authority == "linepay"
                ) {

                    if (path == "/cancel") {
                        // The cancel path reads orderId, while the success path reads
                        // transactionId, and both store the value as linePurchaseId.
                        getQueryParameter("orderId")?.let { transactionId ->
                            purchaseViewModel.cancelLine(
                                purchaseViewModel.orderModel.copy(
                                    progress = TopupFlowType.CANCEL,
                                    lineOrder = purchaseViewModel.orderModel.lineOrder?.copy(
                                        linePurchaseId = transactionId
                                    )
                                )
                            )
                            // Returning here skips the FAIL fallback below.
                            return
                        }

                    } else if (path == "/success") {
                        getQueryParameter("transactionId")?.let { transactionId ->
                            purchaseViewModel.consumeLine(
                                purchaseViewModel.orderModel.copy(
                                    progress = TopupFlowType.COMPLETE,
                                    lineOrder = purchaseViewModel.orderModel.lineOrder?.copy(
                                        linePurchaseId = transactionId
                                    )
                                )
                            )
                            return
                        }
                    }


                }
            }

            // Reached when the intent or its data is null, when the scheme, authority or path does
            // not match, or when the expected query parameter is absent. The order then goes
            // through progress as FAIL with an empty linePurchaseId.
            progress(
                purchaseViewModel.orderModel.copy(
                    progress = TopupFlowType.FAIL,
                    lineOrder = purchaseViewModel.orderModel.lineOrder?.copy(
                        linePurchaseId = ""
                    )
                )
            )
        }
    }

    override fun onPurchaseClick() {
        // A negative selectIndex means no product is selected.
        if (purchaseViewModel.selectIndex >= 0) {
            setLoading(true)
            val purchaseItem = purchaseViewModel.selectedProduct
            // Builds the order from the current orderModel, with missing fields defaulted to zero
            // or empty, billId left empty, priceF widened to Double and currency falling back to
            // THB.
            purchaseViewModel.createOrderLine(
                purchaseViewModel.orderModel.copy(
                    paymentType = paymentType,
                    progress = TopupFlowType.BILL,
                    productOrder = ProductOrder(
                        id = purchaseItem.id.defaultZero(),
                        productId = purchaseItem.productId.defaultEmpty(),
                        eventId = purchaseItem.eventId.defaultZero(),
                        couponBoxId = purchaseItem.couponBoxId.defaultZero(),
                        billId = "",
                        productName = purchaseItem.descrpition.defaultEmpty(),
                        price = purchaseItem.priceF.defaultZero().toDouble(),
                        coin = purchaseItem.coin.defaultZero(),
                        currency = purchaseItem.currency.default("THB")
                    )
                ),
                resources.getString(R.string.linepay_th_coin)
            )
        } else {
            showToast(getString(R.string.not_select_item_coin))
        }
    }

    override fun onPurchasePromotion(promotionItem: PromotionItem) {
        super.onPurchasePromotion(promotionItem)
        // The promotion is skipped when its id is null or not positive, although super has already
        // run.
        if (promotionItem.id.defaultZero() > 0) {

            setLoading(true)
            // Unlike onPurchaseClick, this starts from emptyOrder(), leaves productName empty and
            // fixes currency to THB.
            purchaseViewModel.createOrderLine(
                purchaseViewModel.emptyOrder().copy(
                    paymentType = paymentType,
                    progress = TopupFlowType.BILL,
                    productOrder = ProductOrder(
                        id = promotionItem.id.defaultZero(),
                        productId = promotionItem.productId.defaultEmpty(),
                        eventId = promotionItem.eventId.defaultZero(),
                        couponBoxId = promotionItem.couponBoxId.defaultZero(),
                        billId = "",
                        productName = "",
                        price = promotionItem.price.defaultZero(),
                        coin = promotionItem.coin.defaultZero(),
                        currency = "THB"
                    )
                ),
                resources.getString(R.string.linepay_th_coin)
            )
        }
    }


    override fun createPurchase(orderItem: OrderItem) {
        super.createPurchase(orderItem)
        activity?.run {
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so both
                // a missing app and a version code below linePaySupported lead to
                // confirmLineInstall.
                val packageInfo = packageManager.getPackageInfo(linkePackage, 0)
                if (linePaySupported <= PackageInfoCompat.getLongVersionCode(packageInfo)) {
                    launchUri(orderItem.lineOrder?.requestUrl.defaultEmpty())
                    // The return skips setLoading(false) because launchUri clears loading itself.
                    return
                } else {
                    confirmLineInstall()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                confirmLineInstall()
            }
        }
        // Reached when the activity is null or the install prompt has been shown.
        setLoading(false)
    }

    private fun launchUri(uriString: String) {
        activity?.run {
            // An empty URI, for example an order with no requestUrl, opens nothing but still
            // clears loading.
            if (uriString.isNotEmpty()) {
                ToastLog.d(TAG, "${paymentType.code} launchUri $uriString")
                val uri = Uri.parse(uriString)
                try {
                    Intent(Intent.ACTION_VIEW, uri).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(this)
                    }
                } catch (e: Exception) {
                    // If starting the view intent throws, the https store page for linkePackage is
                    // opened from the fragment instead.
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${linkePackage}")
                    ).run {
                        this@LineProductFragment.startActivity(this)
                    }
                }
            }
        }
        setLoading(false)
    }

    private fun confirmLineInstall() {
        ToastLog.d(TAG, "${paymentType.code} not installed")
        showAlertDialog(
            getString(R.string.title_get_line_app),
            getString(R.string.download_now),
            getString(R.string.cancel),
            object : DialogPositiveCallback {
                override fun onPositiveClicked() {
                    // When nothing handles the market scheme, launchUri's catch falls back to the
                    // https store page.
                    launchUri("market://details?id=${linkePackage}")
                }
            },
            object : DialogNegativeCallback {
                // Declining does nothing more, since createPurchase has already cleared loading.
                override fun onNegativeCallback() {
                }
            }
        )
    }

    companion object {
        val TAG = "LineProductFragment"
        /**
         * Matched in onResultPurchase to pick out the payment app's result.
         */
        const val REQUEST_LINE_PURCHASE = 2000
        const val linkePackage = "jp.naver.line.android"
        /**
         * Minimum long version code of linkePackage that createPurchase accepts, and an equal
         * version passes.
         */
        const val linePaySupported = 230
        fun newInstance(
            paymentType: PaymentType,
            item: List<PurchaseItem>
        ): LineProductFragment {
            // Stores the payment type as a Serializable and the items as a Parcelable array under
            // the keys PRODUCT_TYPE and PRODUCT_ITEM.
            return LineProductFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "PRODUCT_TYPE",
                        paymentType
                    )
                    putParcelableArray("PRODUCT_ITEM", item.toTypedArray())
                }
            }

        }
    }

}
