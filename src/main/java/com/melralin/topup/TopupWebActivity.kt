/*
 * Hosts a payment page in a WebView and turns its navigation into an activity result. onCreate
 * inflates the layout and hands the launching intent to initData. initData reads the URLs and
 * payment type from extras, configures the WebView and attaches PurchaseWebViewClient, or cancels
 * when no request URL is available. The client records the latest response-prefixed URL. On a
 * redirect-prefixed URL it maps the status parameter to onPaymentSuccess or onPaymentFail; for
 * SOLVILIX_CREDIT_CARD, any URL with a billId parameter counts as success. Each outcome method
 * sets a result and finishes.
 */
package com.melralin.topup

import android.content.Intent
import android.net.Uri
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

class TopupWebActivity : BaseActivity() {

    lateinit var binding: ActivityTopupWebBinding
    private val doubleClickPrevent = DoubleClickPrevent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTopupWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding.topupWebView) {
            settings.javaScriptEnabled = true
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // initData may call onPaymentCancel before the back-button listener is attached; finish()
        // only schedules closing, so the remaining lines still run.
        initData(intent)

        binding.backButton.setOnClickListener {
            // This path sets no result itself, so the caller sees RESULT_CANCELED unless a result
            // was already set.
            doubleClickPrevent.checkAndRun("backButtonClick") { finish() }
        }
    }

    /**
     * Back is routed to onPaymentCancel, which sets RESULT_CANCELED explicitly, instead of the
     * default back handling.
     */
    override fun onBackPressed() {
        onPaymentCancel()
    }

    private fun initData(intent: Intent?) {
        // Callers must also supply PAYMENT_REQUEST_TYPE as a PaymentType, because the next line
        // casts it without a null check.
        if (intent != null && intent.hasExtra(PAYMENT_REQUEST_URL)) {
            val paymentType = intent.getSerializableExtra(PAYMENT_REQUEST_TYPE) as PaymentType
            // Missing URL extras become empty through defaultEmpty. An empty responseUrl or
            // redirectUrl switches off the matching prefix check in the client.
            val requestUrl = intent.getStringExtra(PAYMENT_REQUEST_URL).defaultEmpty()
            val responseUrl = intent.getStringExtra(PAYMENT_RESPONSE_URL).defaultEmpty()
            val redirectUrl = intent.getStringExtra(PAYMENT_REDIRECT_URL).defaultEmpty()
            binding.title.setText(paymentType.title)
            if (requestUrl.isNotEmpty()) {
                binding.topupWebView.settings.run {
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    builtInZoomControls = true
                    displayZoomControls = false
                    setSupportZoom(false)
                }

                binding.topupWebView.setInitialScale(1)
                binding.topupWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                binding.topupWebView.webViewClient = PurchaseWebViewClient(
                    this,
                    responseUrl,
                    redirectUrl,
                    paymentType,
                )
                binding.topupWebView.loadUrl(requestUrl)
                // Returning here skips the cancel below. A null intent, a missing request URL
                // extra or an empty request URL all fall through to cancel.
                return
            }
        }

        onPaymentCancel()
    }

    private fun onPaymentCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * description is the detail parameter of the last recorded response URL, returned under
     * PURCHASE_RESULT with RESULT_FAIL.
     */
    fun onPaymentFail(description: String) {
        setResult(
            RESULT_FAIL,
            Intent().apply { putExtra(PURCHASE_RESULT, description) },
        )
        finish()
    }

    /**
     * result is the whole URL that signalled success, so the caller can read its query parameters
     * itself.
     */
    fun onPaymentSuccess(result: String?) {
        setResult(RESULT_OK, Intent().apply { putExtra(PURCHASE_RESULT, result) })
        finish()
    }

    private class PurchaseWebViewClient(
        val activity: TopupWebActivity,
        val responseUrl: String,
        val redirectUrl: String,
        val paymentType: PaymentType,
    ) : WebViewClient() {

        /**
         * Stays null until a navigation starts with responseUrl; checkStatusAndResult takes its
         * detail parameter for failures.
         */
        private var currentResponseUrl: String? = null

        /**
         * String-based callback used on older platform levels; it applies the same checks as the
         * request-based overload below.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (url !== null) {
                Log.d(TAG, "${paymentType.code} shouldOverrideUrlLoading $url")

                // For example, with responseUrl R, a navigation to R?detail=x is stored, and a
                // later failure reports x.
                if (responseUrl.isNotEmpty() && url.startsWith(responseUrl)) {
                    currentResponseUrl = url
                }

                if (paymentType == PaymentType.SOLVILIX_CREDIT_CARD) {
                    val uri = Uri.parse(url)

                    // Returning true after reporting success keeps the WebView from loading the
                    // billId URL.
                    if (uri.getQueryParameter("billId") != null) {
                        // ซื้อของ payment success
                        activity.onPaymentSuccess(uri.toString())
                        return true
                    }
                } else if (redirectUrl.isNotEmpty() && url.startsWith(redirectUrl)) {
                    // ซื้อของเสร็จเเล้ว กำลังเช็คสถานะ
                    activity.binding.progressBar?.setVisibility(View.VISIBLE)
                    // Returning true stops the redirect page from loading once its status has been
                    // handled.
                    checkStatusAndResult(url, currentResponseUrl)
                    return true
                }
                false
            } else {
                false
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest,
        ): Boolean {
            return if (request.url !== null) {
                Log.d(TAG, "${paymentType.code} shouldOverrideUrlLoading N ${request.url}")
                val url = request.url.toString()
                if (responseUrl.isNotEmpty() && url.startsWith(responseUrl)) {
                    currentResponseUrl = url
                }

                if (paymentType == PaymentType.SOLVILIX_CREDIT_CARD) {
                    val uri = request.url

                    if (uri.getQueryParameter("billId") != null) {
                        // ซื้อของ payment success
                        activity.onPaymentSuccess(url)
                        return true
                    }
                } else if (redirectUrl.isNotEmpty() && url.startsWith(redirectUrl)) {
                    // ซื้อของเสร็จเเล้ว กำลังเช็คสถานะ
                    activity.binding.progressBar?.setVisibility(View.VISIBLE)
                    checkStatusAndResult(url, currentResponseUrl)
                    return true
                }
                false
            } else {
                false
            }
        }

        /**
         * Catches redirect-prefixed pages that loaded without passing the override callbacks, such
         * as a URL given to loadUrl; here the page stays loaded while the result is set.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            ToastLog.d(TAG, "${paymentType.code} onPageFinished N $url")
            if (url != null && url.isNotEmpty() && redirectUrl.isNotEmpty() && url.startsWith(
                    redirectUrl,
                )
            ) {
                // ซื้อของเสร็จเเล้ว กำลังเช็คสถานะ
                activity.binding.progressBar?.setVisibility(View.VISIBLE)
                checkStatusAndResult(url, currentResponseUrl)
            }
            super.onPageFinished(view, url)
        }

        private fun checkStatusAndResult(url: String, currentResponseUrl: String?) {
            val uri = Uri.parse(url)
            // If no response URL has been seen yet, an empty string is parsed, so detail comes out
            // empty.
            val responseUri: Uri = Uri.parse(currentResponseUrl.defaultEmpty())
            val resultStatus = uri.getQueryParameter("status").defaultEmpty()
            val detail = responseUri.getQueryParameter("detail").defaultEmpty()
            // An empty status sets no result and leaves the page open. For example, ?status=000 or
            // ?status=200 reports success with the URL, and ?status=500 reports failure with the
            // stored detail.
            if (resultStatus.isNotEmpty()) {
                ToastLog.d(TAG, "${paymentType.code} resultUrl: $url")

                when (resultStatus) {
                    "000" -> {
                        activity.onPaymentSuccess(url)
                    }

                    "200" -> {
                        activity.onPaymentSuccess(url)
                    }

                    else -> {
                        activity.onPaymentFail(detail)
                    }
                }
            }
        }
    }

    companion object {
        val TAG = TopupWebActivity::class.java.simpleName

        /**
         * Intent extra keys that callers set when starting this activity; initData reads them.
         */
        const val PAYMENT_REQUEST_URL = "PAYMENT_REQUEST_URL"
        const val PAYMENT_RESPONSE_URL = "PAYMENT_RESPONSE_URL"
        const val PAYMENT_REDIRECT_URL = "PAYMENT_REDIRECT_URL"
        const val PAYMENT_REQUEST_TYPE = "PAYMENT_REQUEST_TYPE"

        /**
         * A custom code distinct from RESULT_OK and RESULT_CANCELED, so callers can tell a failed
         * payment from a cancel.
         */
        const val RESULT_FAIL = 3999
        /**
         * One extra key carries both payloads: the success URL or the failure detail.
         */
        const val PURCHASE_RESULT = "PURCHASE_RESULT"
    }
}
