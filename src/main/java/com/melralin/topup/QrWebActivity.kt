/*
 * Shows a payment page in a WebView and reports the outcome to the caller through setResult. The
 * caller supplies a payment type and URL as extras; PurchaseWebViewClient watches each navigation,
 * finishing with RESULT_OK when the bank completion path appears and with a failure when any other
 * URL is opened. After each page load the client reads a billId field from the page into the
 * activity, which adds it to the success result. A missing URL or a back press ends with
 * RESULT_CANCELED.
 */
package com.melralin.topup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melralin.common.BaseActivity
import com.melralin.common.toastSdk.logger.ToastLog
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.utils.DoubleClickPrevent
import com.melralin.topup.databinding.ActivityTopupWebBinding
import com.melralin.topup.model.PaymentType

class QrWebActivity : BaseActivity() {
    lateinit var binding: ActivityTopupWebBinding
    private val doubleClickPrevent = DoubleClickPrevent()
    companion object {
        val TAG = "QrWebActivity"
        const val PAYMENT_REQUEST_TYPE = "PAYMENT_REQUEST_TYPE"
        const val PAYMENT_REQUEST_URL = "PAYMENT_REQUEST_URL"
        const val PURCHASE_RESULT = "PURCHASE_RESULT"
        const val BILL_ID = "BILL_ID"
        // Custom result code, distinct from the platform's RESULT_OK and RESULT_CANCELED.
        const val RESULT_FAIL = 3999
    }

    /**
     * Filled asynchronously from onPageFinished; stays null if completion is detected before any
     * script result arrives.
     */
    var billId : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopupWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // evaluateJavascript in onPageFinished needs JavaScript enabled to return the page field.
        binding.topupWebView.settings.javaScriptEnabled = true
        binding.topupWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        initData(intent)
        binding.backButton.setOnClickListener {
            // This path finishes without setResult, so the caller receives the platform default
            // RESULT_CANCELED.
            doubleClickPrevent.checkAndRun("backButtonClick") {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        onPaymentCancel()
    }

    private fun initData(intent: Intent?) {
        if(intent != null && intent.hasExtra(PAYMENT_REQUEST_URL)) {
            // Callers must also pass PAYMENT_REQUEST_TYPE, since a missing extra makes this
            // non-null cast throw.
            val paymentType : PaymentType = intent.getSerializableExtra(PAYMENT_REQUEST_TYPE) as PaymentType
            val requestUrl = intent.getStringExtra(PAYMENT_REQUEST_URL).defaultEmpty()
            // A null or empty URL is treated like a cancel instead of loading a blank page.
            if (requestUrl.isNotEmpty()) {
                binding.topupWebView.webViewClient = PurchaseWebViewClient(this, requestUrl,paymentType)
                binding.topupWebView.loadUrl(requestUrl)
            } else {
                onPaymentCancel()
            }
        } else {
            onPaymentCancel()
        }
    }

    private fun onPaymentCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun onPaymentFail(description : String) {
        val returnIntent = Intent()
        returnIntent.putExtra(PURCHASE_RESULT, description)
        setResult(RESULT_FAIL, returnIntent)
        setResult(Activity.RESULT_CANCELED, getIntent())
        finish()
    }

    /**
     * result is the completion URL; billId is whatever the last page script returned.
     */
    fun onPaymentSuccess(result : String?) {
        val returnIntent = Intent()
        returnIntent.putExtra(PURCHASE_RESULT, result)
        returnIntent.putExtra(BILL_ID, billId)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    fun getBillIdByWeb(billId: String?) {
        this.billId = billId
    }

    private class PurchaseWebViewClient(val activity: QrWebActivity, val requestUrl: String, val paymentType: PaymentType) : WebViewClient() {
        var billId : String? = null

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                // A substring match, so any host or query string around the completion path
                // counts; returning false lets the WebView continue while the activity finishes.
                if(url.contains("web/payment/solvilix/bank/complete")) {
                    activity.onPaymentSuccess(url)
                    return false
                } else if(url != requestUrl) {
                    activity.onPaymentFail(url)
                } else {
                    Log.d(TAG, "${paymentType.code} shouldOverrideUrlLoading $url")
                }
            }
            return false
        }

        /**
         * This overload is the one newer WebView versions call; it applies the same success and
         * failure rules as the deprecated one.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            request.url?.let {
                Log.d(TAG, "${paymentType.code} shouldOverrideUrlLoading N $it")
                val url = it.toString()
                if(url.contains("web/payment/solvilix/bank/complete")) {
                    activity.onPaymentSuccess(url)
                    return false
                } else if(url != requestUrl) {
                    activity.onPaymentFail(url)
                }
            }
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            ToastLog.d(TAG, "${paymentType.code} onPageFinished N $url")
            try {
                // The callback gets the JSON encoding of the result, so a field value abc arrives
                // as the quoted text "abc", and a missing element yields the text null.
                view?.evaluateJavascript(
                    "(function() { return document.getElementById('billId').value; })();"
                ) { value ->
                    billId = value
                    // Each finished page overwrites the stored id, so a later page without the
                    // field replaces an earlier value with null.
                    activity.getBillIdByWeb(value)
                    Log.d("WebView", "Element value: $value")
                }
            } catch (e : Exception) { e.printStackTrace() }
            super.onPageFinished(view, url)
        }
    }

}
