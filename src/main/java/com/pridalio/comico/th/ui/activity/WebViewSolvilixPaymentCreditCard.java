/*
 * Opens the payment URL from the URL_PAYMENT_SOLVILIX_CREDIT_CARD extra in a WebView that has
 * JavaScript on, and watches its navigations. When a URL containing billId passes through the
 * string overload of shouldOverrideUrlLoading, the text after "billId=" is returned as the
 * URL_PAYMENT_SOLVILIX_CREDIT_CARD_BILL_ID extra with RESULT_OK, and the activity finishes. The
 * WebResourceRequest overload and onPageFinished only log.
 */
package com.pridalio.comico.th.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.utils.DebugLog;

public class WebViewSolvilixPaymentCreditCard extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra("URL_PAYMENT_SOLVILIX_CREDIT_CARD");
        // The WebView is built in code and becomes the whole content view, so no layout file is
        // involved.
        WebView webview = new WebView(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new SolvilixWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl(url);
        setContentView(webview);
    }

    private class SolvilixWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            DebugLog.d("Mira-shouldOverrideUrlLoading", url);
            ToastLog.d("SOLVILIX_PURCHASE", "shouldOverrideUrlLoading url = " + url);
            // Only this string overload checks for billId; the WebResourceRequest overload below
            // logs and defers to super.
            if (url.contains("billId")) {
                // Takes everything after "billId=", so "pay?billId=AB12&s=1" yields "AB12&s=1",
                // trailing parameters included.
                String result = url.substring(url.indexOf("billId=") + "billId=".length());
                Intent intent = new Intent();
                intent.putExtra("URL_PAYMENT_SOLVILIX_CREDIT_CARD_BILL_ID", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            // After finish() is requested the super result is still returned, so the WebView
            // decides whether loading goes on.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            DebugLog.d("Mira-shouldOverrideUrlLoading", request.getUrl().toString());
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            DebugLog.d("Mira-onPageFinished", url);
            super.onPageFinished(view, url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing to the base handling; results are passed straight to super.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
