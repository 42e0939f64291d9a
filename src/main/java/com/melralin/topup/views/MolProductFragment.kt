/*
 * Runs a web-based top-up purchase for one payment type. A purchase click or a promotion builds an
 * order at progress BILL and passes it to purchaseViewModel.createOrder. progress() then sends a
 * BILL order to createPurchase, which builds a signed payment URL and opens TopupWebActivity for
 * result. onResultPurchase turns that activity's result into a COMPLETE, CANCEL or FAIL order for
 * purchaseComplete. Each signature is the lowercase hex MD5 of the query values joined in order
 * with a secret string resource. The steps share purchaseViewModel.orderModel and selectIndex.
 */
package com.melralin.topup.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.melralin.common.extension.showToast
import com.melralin.common_jvm.extension.nullable.default
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.topup.IapInitializer
import com.melralin.topup.R
import com.melralin.topup.TopupWebActivity
import com.melralin.topup.model.MolOrder
import com.melralin.topup.model.OrderItem
import com.melralin.topup.model.OrderResult
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.ProductOrder
import com.melralin.topup.model.PromotionItem
import com.melralin.topup.model.PurchaseItem
import com.melralin.topup.viewbinder.TopupFlowType
import java.security.MessageDigest
import org.koin.android.ext.android.inject

class MolProductFragment : ProductFragment() {

    /**
     * Resolved lazily through Koin; only userNo is read, to build the uid sent to the payment
     * page.
     */
    private val initalizer: IapInitializer by inject()

    companion object {
        // Used both when launching TopupWebActivity and when matching its result in
        // onResultPurchase, so both sides must keep the same value.
        const val REQUEST_MOL_PURCHASE = 3000

        val TAG = "MolProductFragment"

        // The payment type is stored as Serializable and the items as a Parcelable array in the
        // fragment arguments, under the keys PRODUCT_TYPE and PRODUCT_ITEM.
        fun newInstance(paymentType: PaymentType, item: List<PurchaseItem>): MolProductFragment {
            val instance = MolProductFragment()
            val bundle = Bundle()
            bundle.putSerializable("PRODUCT_TYPE", paymentType)
            bundle.putParcelableArray("PRODUCT_ITEM", item.toTypedArray())
            instance.arguments = bundle
            return instance
        }
    }

    /**
     * Any other request code is ignored without calling super. A RESULT_OK that lacks the
     * PURCHASE_RESULT extra matches no branch, so no order update follows.
     */
    override fun onResultPurchase(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_MOL_PURCHASE -> {
                super.onResultPurchase(requestCode, resultCode, data)

                if (Activity.RESULT_OK == resultCode && data?.hasExtra("PURCHASE_RESULT").defaultFalse()) {
                    val json = data?.getStringExtra("PURCHASE_RESULT").defaultEmpty()

                    val uri = Uri.parse(json)
                    val coin = uri.getQueryParameter("amount").default("0").toDouble()

                    // The raw result string is kept as the MOL order's responseUrl. The product
                    // order and MOL order are copied only if they already exist.
                    purchaseComplete(
                        this.purchaseViewModel.orderModel.copy(
                            progress = TopupFlowType.COMPLETE,
                            status = true,
                            productOrder = this.purchaseViewModel.orderModel.productOrder?.copy(price = coin),
                            molOrder = this.purchaseViewModel.orderModel.molOrder?.copy(responseUrl = json)
                        )
                    )
                } else if (Activity.RESULT_CANCELED == resultCode) {
                    purchaseComplete(
                        this.purchaseViewModel.orderModel.copy(
                            progress = TopupFlowType.CANCEL,
                            status = false
                        )
                    )

                } else if (3999 == resultCode) {
                    val message = data?.getStringExtra("PURCHASE_RESULT").defaultEmpty()

                    purchaseComplete(
                        this.purchaseViewModel.orderModel.copy(
                            progress = TopupFlowType.FAIL,
                            status = false,
                            orderResult = OrderResult(0, "onResultPurchase fail $message")
                        )
                    )
                }
            }
        }

    }

    override
    fun progress(orderItem: OrderItem): Boolean {
        // Dispatch runs only when the parent's progress check passes. The function returns true on
        // both branches. NONE only stops loading, and any progress other than NONE, BILL or
        // COMPLETE is reported as a FAIL with the step's name.
        return if (super.progress(orderItem)) {
            when (orderItem.progress) {
                TopupFlowType.NONE -> setLoading(false)
                TopupFlowType.BILL -> createPurchase(orderItem)
                TopupFlowType.COMPLETE -> completePurchase(orderItem)
                else -> updatePurchaseStatus(
                    TopupFlowType.FAIL,
                    "unsupport progress ${orderItem.progress.name}"
                )
            }
            true
        } else true
    }

    override
    fun onPurchaseClick() {
        setLoading(true)

        // The true wallet path needs a selected product, and a negative selectIndex stops it with
        // a toast. Its order is copied from the current orderModel, so fields it does not set
        // carry over.
        if (paymentType == PaymentType.TRUE_WALLET) {
            if (purchaseViewModel.selectIndex < 0) {
                showToast(getString(R.string.not_select_item_coin))
                setLoading(false)
                return
            }

            val product = purchaseViewModel.selectedProduct

            this.purchaseViewModel.createOrder(
                this.purchaseViewModel.orderModel.copy(
                    paymentType = paymentType,
                    progress = TopupFlowType.BILL,
                    productOrder = ProductOrder(
                        id = product.id.defaultZero(),
                        productId = product.productId.defaultEmpty(),
                        eventId = product.eventId.defaultZero(),
                        couponBoxId = product.couponBoxId.defaultZero(),
                        billId = "",
                        productName = product.descrpition.defaultEmpty(),
                        price = product.priceF.defaultZero().toDouble(),
                        coin = product.coin.defaultZero(),
                        currency = product.currency.default("THB")
                    )
                )
            )
        } else {
            // Other payment types clear the selection and send an empty product order, so the
            // amount is chosen on the payment page.
            purchaseViewModel.selectIndex = -1
            this.purchaseViewModel.createOrder(
                this.purchaseViewModel.orderModel.copy(
                    paymentType = paymentType,
                    progress = TopupFlowType.BILL,
                    productOrder = purchaseViewModel.emptyProductOrder()
                )
            )
        }

    }

    override fun onPurchasePromotion(promotionItem: PromotionItem) {
        super.onPurchasePromotion(promotionItem)

        setLoading(true)

        // Unlike onPurchaseClick, the order starts from emptyOrder(), so nothing from an earlier
        // order carries over.
        if (paymentType == PaymentType.TRUE_WALLET) {
            this.purchaseViewModel.createOrder(
                this.purchaseViewModel.emptyOrder().copy(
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
                )
            )
        } else {
            // Non-wallet promotions set selectIndex to 0 and send no product order built from the
            // promotion item.
            purchaseViewModel.selectIndex = 0
            this.purchaseViewModel.createOrder(
                this.purchaseViewModel.emptyOrder().copy(
                    paymentType = paymentType,
                    progress = TopupFlowType.BILL
                )
            )
        }
    }

    override
    fun createPurchase(orderItem: OrderItem) {
        super.createPurchase(orderItem)

        // With no attached activity, nothing is launched.
        activity?.let {
            // A userNo of zero or below is sent as a fixed placeholder uid in place of a number.
            val uid =
                if (initalizer.userNo <= 0) "comico_customer" else initalizer.userNo.toString()

            if (orderItem.paymentType == PaymentType.TRUE_WALLET) {
                orderItem.molOrder = MolOrder(
                    requestUrl = getTrueWalletUrl(orderItem, this.paymentType, uid),
                    responseUrl = getString(R.string.razer_response_url),
                    redirectUrl = getString(R.string.razer_redirect_url)
                )
            } else {
                orderItem.molOrder = MolOrder(
                    requestUrl = getMolRequestUrl(orderItem, this.paymentType, uid),
                    responseUrl = getString(R.string.razer_response_url),
                    redirectUrl = getString(R.string.razer_redirect_url)
                )
            }

            // The activity launches the page with REQUEST_MOL_PURCHASE, so onResultPurchase can
            // only match the result if the activity passes that code on.
            val intent = Intent(it, TopupWebActivity::class.java)
            intent.putExtra("PAYMENT_REQUEST_TYPE", this.paymentType)
            intent.putExtra("PAYMENT_REQUEST_URL", orderItem.molOrder?.requestUrl.defaultEmpty())
            intent.putExtra("PAYMENT_RESPONSE_URL", orderItem.molOrder?.responseUrl.defaultEmpty())
            intent.putExtra("PAYMENT_REDIRECT_URL", orderItem.molOrder?.redirectUrl.defaultEmpty())
            it.startActivityForResult(intent, REQUEST_MOL_PURCHASE)
        }
    }

    /**
     * The signature is built from the same channel, product, orderid, sid and uid values as the
     * query, in the same order, with the secret added last and not sent. No price is included on
     * this path.
     */
    private fun getMolRequestUrl(orderItem: OrderItem, type: PaymentType, uid: String): String {
        val orderId = orderItem.productOrder?.billId.defaultEmpty()
        val sid =  getString(R.string.razer_service_other)
        val secret = getString(R.string.razer_secrit)

        // MOL_POINT takes its channel from a string resource, and every other type uses its own
        // code.
        val channel = if (type == PaymentType.MOL_POINT) getString(R.string.molpoint_channel) else type.code
        val product = "product name"
        val sig = genSigOther(channel, product, orderId, sid, uid, secret)

        val builder = Uri.Builder()
            .scheme("https")
            .authority(getString(R.string.mol_url))
            .appendPath("cashcard")
            .appendPath("pay")
            .appendQueryParameter("channel", channel)
            .appendQueryParameter("for", product)
            .appendQueryParameter("sid", sid)
            .appendQueryParameter("orderid", orderId)
            .appendQueryParameter("uid", uid)
            .appendQueryParameter("sig", sig)

        return builder.build().toString()
    }

    /**
     * Example: coin 100 and price 35.9 give for = "100 Coins" and price = "35THB", because toInt
     * drops the fraction.
     */
    private fun getTrueWalletUrl(orderItem: OrderItem, type: PaymentType, uid: String): String {
        val coins = orderItem.productOrder?.coin.defaultZero().toString()
        val orderId = orderItem.productOrder?.billId.defaultEmpty()
        val sid = getString(R.string.razer_service_true_wallet)
        val secret = getString(R.string.razer_secrit)
        val price = "${orderItem.productOrder?.price.defaultZero().toInt()}THB"
        val channel = type.code
        val product = "$coins Coins"
        // The signature here also includes price, placed between orderid and sid, matching the
        // order the query lists them.
        val sig = this.genSigTrueWallet(channel, product, orderId, price, sid, uid, secret)
        val builder = Uri.Builder()
            .scheme("https")
            .authority(getString(R.string.true_money_url))
            .appendPath("ewallet")
            .appendPath("pay")
            .appendQueryParameter("channel", channel)
            .appendQueryParameter("for", product)
            .appendQueryParameter("price", price)
            .appendQueryParameter("sid", sid)
            .appendQueryParameter("orderid", orderId)
            .appendQueryParameter("uid", uid)
            .appendQueryParameter("sig", sig)

        return builder.build().toString()
    }

    private fun genSigTrueWallet(
        channel: String,
        forStr: String,
        orderId: String,
        price: String,
        sid: String,
        uid: String,
        secret: String
    ): String {
        // The strings are joined with no separator, so the signature only matches if the receiver
        // joins the same values in this exact order.
        val mode = channel + forStr + orderId + price + sid + uid + secret
        return md5(mode)
    }

    private fun genSigOther(
        channel: String,
        forStr: String,
        orderId: String,
        sid: String,
        uid: String,
        secret: String
    ): String {
        val mode = channel + forStr + orderId + sid + uid + secret
        return md5(mode)
    }

    // Lowercase hex MD5 digest; empty if the digest cannot be computed
    private fun md5(plainText: String): String {
        val sb = StringBuilder()
        try {
            val md = MessageDigest.getInstance("MD5")
            // toByteArray uses UTF-8 in Kotlin, so non-ASCII product text hashes as its UTF-8
            // bytes.
            md.update(plainText.toByteArray())
            val mdbytes = md.digest()
            for (b in mdbytes) {
                // Masking with 0xFF makes a negative byte positive before formatting, so byte -1
                // becomes 255 and prints as "ff". Each byte always gives two hex digits, so a
                // digest is 32 characters.
                sb.append(
                    String.format(
                        "%02x",
                        b.toInt() and 0xFF
                    )
                )
            }
        } catch (e: java.lang.Exception) {
        }

        return sb.toString()
    }

}
