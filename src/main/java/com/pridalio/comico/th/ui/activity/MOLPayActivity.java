/*
 * Loads an external payment page in a WebView for the bill and channel ids taken from the
 * launching intent, and turns the page's final redirect into an activity result. The return
 * address is built from string resources and compared by prefix with each URL. When a page at that
 * address finishes loading, its status parameter decides the result: "000" returns a success URI
 * that carries the query part, and any other non-empty status returns a failure URI, both with
 * RESULT_OK. Back press returns RESULT_CANCELED.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

public class MOLPayActivity extends BaseActivity {

	public static final String ARG_BILL_ID = "billId";
	public static final String ARG_CHANNEL_ID = "channelId";

    private String billId;
    private String channelId;

    private String resp_url;

	/*-- 뷰들 -- */
    private WebView webView;
    private View progressBar;

    @Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	/**
	 * Hands the caller the result URI under the iapResult extra, then closes the activity.
	 */
	public void onPaymentResponse(final String therealUri) {
		final Intent result = new Intent();
		result.putExtra("iapResult", therealUri);
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paysbuy_activity);

		// Get bill, channel
		final Intent intent = getIntent();
		if (intent != null) {
            billId = intent.getStringExtra(ARG_BILL_ID);
            channelId = intent.getStringExtra(ARG_CHANNEL_ID);

			// finish() does not end onCreate, so the rest of the method still runs and loads the
			// page.
			if (TextUtils.isEmpty(billId) || TextUtils.isEmpty(channelId)) {
				finish();
			}
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}

		final String base_url = ComicoApplication.getInstance().getString(R.string.url_comico_website);
        resp_url = ComicoApplication.getInstance().getString(R.string.url_mol_pay_rest_back, base_url);

		progressBar = findViewById(R.id.progress_bar);
		webView = (WebView) findViewById(R.id.paysbuy_webview);
		String url = ComicoApplication.getInstance().getString(R.string.url_mol_pay_payment);
		try {
        // The return address is URL-encoded so that it stays a single query parameter. If encoding
        // throws, the error is logged and url keeps the bare payment address, because the
        // concatenation never completes.
        url += "&merchantid=YOUR_MERCHANT_ID&mref_id="+billId +"&gameid=YOUR_GAME_ID&cus_id=ExampleCustomer&channel=" +channelId + "&back_url=" + Utils.encodeUrlString(resp_url);
		} catch (Exception e) {
			ToastLog.e("MOLPay", "encode url error " +e.getMessage());
			e.printStackTrace();
		}

        progressBar.setVisibility(View.INVISIBLE);
        webView.setVisibility(View.VISIBLE);
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MOLBUYWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
	}

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class MOLBUYWebViewClient extends WebViewClient {

        /**
         * Both overloads return super's value, so the WebView still loads every URL itself;
         * handleUri only changes what is visible.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            handleUri(view, url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            final String url = request.getUrl().toString();
            handleUri(view, url);
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * For the return address it only hides the page and shows the spinner; the result is
         * produced in onPageFinished.
         */
        private void handleUri(final View view, final String url) {
            DebugLog.d("PAYSBUYWebViewClient", "shouldOverrideUrlLoading url=" + url);
            if (url.startsWith(resp_url)) {
                // hide web view
                view.setVisibility(View.INVISIBLE);
                // show progress bar
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            DebugLog.d("PAYSBUYWebViewClient","onPageFinished url=" + url);

            if (url.startsWith(resp_url)) {
                // hide web view
                view.setVisibility(View.INVISIBLE);
                // show progress bar
                progressBar.setVisibility(View.VISIBLE);

                final String trimmedUrl = url.replace(resp_url, "");
                String status = Utils.getParamFromUrl(trimmedUrl, "status");
                // Without a status no result is set, and the page stays hidden behind the spinner.
                if (!TextUtils.isEmpty(status)) {
                    switch (status) {
                        case "000":
                            onPaymentResponse("paymentres://orderSuccess" + url.replace(resp_url, ""));
                            return;
                        default:
                            onPaymentResponse("paymentres://orderFail");
                            return;
                    }
                }
                super.onPageFinished(view, url);
            }
        }
    }
}
