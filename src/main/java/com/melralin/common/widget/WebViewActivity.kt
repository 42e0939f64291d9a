package com.melralin.common.widget

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melralin.common.BaseActivity
import com.melralin.common.databinding.ActivityWebBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.isIntentAvailable
import com.melralin.common.extension.visible
import com.melralin.common.toastSdk.logger.ToastLog
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import kotlinx.parcelize.Parcelize

@Suppress("OverrideDeprecatedMigration")
class WebViewActivity: BaseActivity() {
    /**
     * Assigned in onCreate before initView and initData run, so both can use it without checks.
     */
    private lateinit var binding: ActivityWebBinding
    /**
     * Set from the intent in initData and read on every onPageFinished to decide whether cookies
     * are scanned.
     */
    private var isAppLogin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        // Runs before initData, so the client and settings are in place before the first loadUrl.
        initView()
        initData()
    }

    private fun initView() = with(binding) {
        setContentView(root)
        vBack.setOnClickListener { finish() }
        with(webView) {
            settings.javaScriptEnabled = true
            settings.setSupportZoom(false)
            settings.builtInZoomControls = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            webViewClient = object : WebViewClient() {
                // Hides the progress bar that handleUri shows, and fills the title from the page
                // when the intent gave none.
                override fun onPageFinished(view: WebView, url: String) {
                    binding.pbar.gone()
                    // A login intent always stores an empty title, so the page's own title is
                    // shown in that case.
                    if (BundleBuilder.getTitle(this@WebViewActivity).isEmpty()) {
                        binding.tvTitle.text = view.title
                    }
                    // Removes minimum widths and a left margin on these two page paths so the
                    // layout fits the screen.
                    if (url.endsWith("/privacyPolicy") || url.endsWith("/userAgreement")) {
                        view.evaluateJavascript("document.getElementById('header').style.minWidth='0';document.getElementById('footer').style.minWidth='0';document.getElementsByClassName('tit2')[0].style.marginLeft='0';") { }
                    }
                    if (isAppLogin) {
                        val cookieManager = CookieManager.getInstance()
                        try {
                            // getCookie returns null when the URL has no cookies; passing that to
                            // the non-null parameter throws, and the catch below absorbs it, so
                            // the page stays open.
                            val cookies = cookieManager.getCookie(url)
                            // An apple_code cookie is checked first. With cookies "a=1;
                            // apple_code=xyz", appleCode is "xyz" and the result intent carries it
                            // under "appleCode".
                            val appleCode = getAppleToken(cookies)
                            if (appleCode != null && appleCode.isNotEmpty()) {
                                val intent = Intent()
                                intent.putExtra("appleCode", appleCode)
                                setResult(RESULT_APPLE_LOGIN, intent)
                                finish()
                            }
                            // A token cookie is returned under the "token" extra with the same
                            // result code as apple_code.
                            val token = getToken(cookies)
                            if (token != null && token.isNotEmpty()) {
                                val intent = Intent()
                                intent.putExtra("token", token)
                                setResult(RESULT_APPLE_LOGIN, intent)
                                finish()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Splits on ';' and trims each piece, then returns the text after the first piece
                // that starts with "token=". For "a=1; token=abc", that is "abc". A bare "token="
                // yields "", which the caller ignores.
                fun getToken(cookies: String): String? {
                    val cookiePairs = cookies.split(";")
                    for (part in cookiePairs) {
                        val trimmedPart = part.trim()
                        if (trimmedPart.startsWith("token=")) {
                            return trimmedPart.substring("token=".length)
                        }
                    }
                    return null
                }

                // Same scan as getToken but keyed on "apple_code=". A cookie such as
                // "xapple_code=1" does not match, because it must be a prefix.
                fun getAppleToken(cookies: String): String? {
                    val cookiePairs = cookies.split(";")
                    for (part in cookiePairs) {
                        val trimmedPart = part.trim()
                        if (trimmedPart.startsWith("apple_code=")) {
                            return trimmedPart.substring("apple_code=".length)
                        }
                    }
                    return null
                }

                // Older WebView versions call this overload. Both overloads go through handleUri.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return handleUri(view, url)
                }

                // Returns true on every path, so the WebView never loads a URL on its own. http
                // pages are loaded explicitly here, and other schemes leave the WebView.
                private fun handleUri(view: WebView, url: String): Boolean {
                    binding.pbar.visible()
                    // Matches both http and https, since "https" starts with "http".
                    if (url.startsWith("http")) {
                        view.loadUrl(url)
                    } else if (url.startsWith("intent://")) {
                        try {
                            val context = view.context
                            val intent =
                                Intent.parseUri(
                                    url,
                                    Intent.URI_INTENT_SCHEME
                                )
                            if (intent != null) {
                                // The parsed intent comes from page content. Clearing component
                                // and selector makes resolution depend only on action, data and
                                // categories. Masking out the grant flags keeps it from carrying
                                // URI permission grants.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                intent.flags = intent.flags and (
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                                    ).inv()
                                view.stopLoading()
                                val packageManager = context.packageManager
                                val activityInfo =
                                    packageManager.resolveActivity(
                                        intent,
                                        PackageManager.MATCH_DEFAULT_ONLY
                                    )
                                // No matching activity means no launch. The page's
                                // browser_fallback_url extra, if present and http or https, loads
                                // in this view instead.
                                if (activityInfo != null) {
                                    // The activity closes once the external app is launched, so no
                                    // result is set.
                                    context.startActivity(intent)
                                    finish()
                                } else {
                                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                    val fallbackScheme = fallbackUrl?.let { Uri.parse(it).scheme?.lowercase() }
                                    if (fallbackUrl != null && (fallbackScheme == "http" || fallbackScheme == "https")) {
                                        view.loadUrl(fallbackUrl)
                                    }
                                }
                                // If parseUri throws, control skips this return, logs below, and
                                // still returns true at the end.
                                return true
                            }
                        } catch (e: Exception) {
                            ToastLog.d(
                                "Can't resolve $url",
                                e.toString()
                            )
                        }
                    } else {
                        // other schemes go to an external app if one can handle them
                        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                        // When no app is reported for the scheme, the caller gets RESULT_CANCELED
                        // with an error it can read through getWebViewError.
                        if (isIntentAvailable(intent)) {
                            startActivity(intent)
                            finish()
                        } else {
                            setResult(
                                RESULT_CANCELED,
                                Intent().apply {
                                    putExtra(errorWebview, WebViewError.SendWebIntentUrlNotFound(url))
                                }
                            )
                            finish()
                        }

                    }
                    return true
                }

                // Handles only the case where this view's renderer was stopped without crashing.
                // The view is removed and destroyed before finishing, and true tells WebView the
                // app has handled it. Crashes and other views go to super, whose default return of
                // false lets the app be killed.
                override fun onRenderProcessGone(
                    view: WebView,
                    detail: RenderProcessGoneDetail
                ): Boolean {
                    return if (view === binding.webView && !detail.didCrash()) {
                        if (binding.webView != null) {
                            binding.frameComment.removeView(binding.webView)
                            binding.webView.destroy()
                            finish()
                        }
                        true
                    } else super.onRenderProcessGone(view, detail)
                }

                // Newer WebView versions call this overload with a request, and its URL string is
                // passed to handleUri.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean = handleUri(view, request.url.toString())
            }

        }

    }

    private fun initData() {
        isAppLogin = BundleBuilder.getAppleLogin(this)
        // Sets the intent's title first. onPageFinished may replace it only when this title is
        // empty.
        binding.tvTitle.text = BundleBuilder.getTitle(this)
        // The stored headers are sent with this first request only. Links loaded in handleUri use
        // the plain loadUrl.
        binding.webView.loadUrl(
            BundleBuilder.getUrl(this),
            BundleBuilder.getHeaders(this)
        )
    }

    /**
     * Keeps the extra keys in one place, so createIntent and the getters always agree.
     */
    object BundleBuilder {
        private const val URL = "url"
        private const val TITLE = "title"
        private const val HEADERS = "headers"
        private const val APPLE_LOGIN = "appleLogin"

        /**
         * A title equal to "appleLogin" works as a marker. For example, title "appleLogin" stores
         * title "" and appleLogin true, while "Help" stores "Help" and false.
         */
        fun createIntent(
            context: Context,
            title: String,
            url: String,
            headers: HashMap<String, String>,
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            val bundle =
                Bundle().apply {
                    // Headers travel as a serialized HashMap, and getHeaders casts them back
                    // unchecked.
                    putSerializable(HEADERS, headers)
                    putString(URL, url)
                    putString(TITLE, if (title == APPLE_LOGIN) "" else title)
                    putBoolean(APPLE_LOGIN, title == APPLE_LOGIN)
                }
            intent.putExtras(bundle)
            return intent
        }

        /**
         * With no headers extra present, an empty map is returned, so loadUrl still gets a
         * non-null map.
         */
        @Suppress("UNCHECKED_CAST")
        fun getHeaders(activity: WebViewActivity): HashMap<String, String> =
            (activity.intent.getSerializableExtra(HEADERS) as HashMap<String, String>?)
                ?: hashMapOf()

        fun getUrl(activity: WebViewActivity): String =
            activity.intent.getStringExtra(URL).defaultEmpty()

        fun getTitle(activity: WebViewActivity): String =
            activity.intent.getStringExtra(TITLE).defaultEmpty()

        /**
         * Intents not built by createIntent have no flag and read as false, so cookies are not
         * scanned.
         */
        fun getAppleLogin(activity: WebViewActivity): Boolean =
            activity.intent.getBooleanExtra(APPLE_LOGIN, false)
    }

    companion object {
        /**
         * The extra key under which a WebViewError is put in the result intent.
         */
        const val errorWebview = "errorWebview"
        const val RESULT_APPLE_LOGIN = 17701
        const val WEBVIEW_REQUEST_CODE = 0x65

        /**
         * Public entry point; the extras are built by BundleBuilder.createIntent.
         */
        fun newIntent(
            context: Context,
            title: String,
            url: String,
            headers: HashMap<String, String>,
        ): Intent {
            return BundleBuilder.createIntent(context, title, url, headers)
        }

        /**
         * Returns null for a null intent or when no error extra was set, which is the case for
         * RESULT_APPLE_LOGIN results.
         */
        fun getWebViewError(intent: Intent?): WebViewError? {
            return intent?.getParcelableExtra(errorWebview)
        }
    }

    /**
     * Errors are Parcelable, so they can be sent back as a result extra. SendWebIntentUrlNotFound
     * carries the URL that no app could open.
     */
    sealed class WebViewError : Parcelable {
        @Parcelize
        data class SendWebIntentUrlNotFound(val url: String) : WebViewError()
    }

}
