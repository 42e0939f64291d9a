/*
 * Opens a web payment page for one bill and reports the outcome back to the activity that started
 * it. onCreate reads the bill id, product value and price from the launching intent. It builds a
 * query URL signed with an MD5 hex digest over those fields and loads it in a JavaScript-enabled
 * WebView. The nested WebViewClient checks each finished page: a result URL with status 200 sets
 * RESULT_OK with a fixed result string, and a done URL closes the screen. A back press sets
 * RESULT_CANCELED before closing.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Intent;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

import java.security.MessageDigest;

public class RazerPayActivity extends BaseActivity {

    public static final String ARG_BILL_ID = "billId";
    public static final String ARG_PRODUCT_VALUE = "PRODUCT_VALUE";
    public static final String ARG_PRICE = "PRICE";
    public static final String ARG_CHANNEL_ID = "channelId";

    private WebView webView;
    /**
     * Both prefixes are read from string resources in onCreate and matched against each finished
     * URL with startsWith, so they must be set before the first page loads.
     */
    private String redirectResultUrl;
    private String donePaymentUrl;
    private View progressBar;

    /**
     * billId is passed as the signed orderId and is also sent as the orderid query value, so the
     * signature and the URL carry the same id.
     */
    private String billId, productValue;
    private int price;

    @Override
    public void onBackPressed() {
        // The cancel result is set before super closes the activity. Pressing back after a
        // successful payment also replaces the earlier RESULT_OK.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Stores the result under "iapResult" with RESULT_OK but does not finish; the screen closes
     * later, through the done URL or a back press.
     */
    public void setPaymentDoneResponse(String resultData) {
        Intent intent = new Intent();
        intent.putExtra("iapResult", resultData);
        setResult(RESULT_OK, intent);
    }

    private class RazerPayWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, redirects included, so the spinner is hidden after the
            // first load and never shown again.
            progressBar.setVisibility(View.INVISIBLE);
            super.onPageFinished(view, url);
            DebugLog.d("RazerPayActivity", "onPageFinished " + url);

            // The result prefix is tested first, so a URL matching both prefixes takes this
            // branch. A missing or non-200 status leaves the current result unchanged.
            if (url.startsWith(redirectResultUrl)) {
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
                String status = sanitizer.getValue("status");
                DebugLog.d("RazerPayActivity", "status " + status);
                // UrlQuerySanitizer.getValue returns null for an absent parameter; calling equals
                // on the literal keeps that case from throwing.
                if ("200".equals(status)) {
                    DebugLog.d("RazerPayActivity", "status 200 setPaymentDoneResponse");
                    RazerPayActivity.this.setPaymentDoneResponse("paymentres://orderTrueWalletSuccess");
                }

            } else if (url.startsWith(donePaymentUrl)) {
                finish();

            }
        }
    }

    private String getTrueWalletUrl(String urlAddress, String productValue, String orderId, String priceVal, String sid, String userId) {
        // For example, a price of 35 becomes "35THB", and that exact text is both signed and sent
        // as the price parameter.
        String price = priceVal + "THB";
        String sign = getSign("truewallet", productValue, orderId, price, sid, userId, "RAZER_PAY_SECRET_KEY_PLACEHOLDER");
        return urlAddress + "?channel=truewallet&for=" + productValue + "&price=" + price + "&sid=" + sid +
                "&orderid=" + billId + "&uid=" + userId + "&sig=" + sign;
    }

    /**
     * Each digest byte is masked with 0xFF and printed as two lowercase hex digits, so the 16 MD5
     * bytes give 32 characters. If the digest fails, whatever was appended so far is returned,
     * possibly empty. getBytes uses the platform default charset.
     */
    private String md5(String s) {

        MessageDigest digest;
        StringBuilder result = new StringBuilder();
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            for (byte b : messageDigest) {
                result.append(String.format("%02x", b & 0xFF));
            }
        } catch (Exception e) {
            // ignored
        }
        return result.toString();
    }

    private String getSign(String channel, String productValue, String orderId, String priceVal, String sid, String userId, String key) {
        // The fields are joined with no separators in the order channel, product, order id, price
        // with suffix, sid, user id, key. Changing the order or the formatting changes the
        // signature.
        return md5(channel + productValue + orderId + priceVal + sid + userId + key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.paysbuy_activity);

        Intent intent = getIntent();
        if (intent != null) {
            billId = intent.getStringExtra(ARG_BILL_ID);
            productValue = intent.getStringExtra(ARG_PRODUCT_VALUE);
            // A missing price defaults to 0, which the check below rejects, along with an empty
            // bill id or product value.
            price = intent.getIntExtra(ARG_PRICE, 0);

            if (TextUtils.isEmpty(billId) || TextUtils.isEmpty(productValue) || price <= 0) {
                finish();
            }
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }

        redirectResultUrl = ComicoApplication.getInstance().getString(R.string.url_razer_pay_result_url);
        donePaymentUrl = ComicoApplication.getInstance().getString(R.string.url_razer_pay_done_url);

        progressBar = findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.paysbuy_webview);

        String razServiceName = ComicoApplication.getInstance().getString(R.string.url_razer_pay_payment);
        String razServiceId = ComicoApplication.getInstance().getString(R.string.razer_pay_payment_service);
        long userId = Utils.getUserNo();
        String uid;
        // A user number of zero or less gets a shared fixed uid, and that uid is signed like any
        // real user number.
        if (userId <= 0) {
            uid = "comico_customer";
        } else {
            uid = String.valueOf(userId);
        }

        String url = getTrueWalletUrl(razServiceName, productValue, billId, String.valueOf(price), razServiceId,  uid);
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        // Draws the WebView with software rendering instead of a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is installed before loadUrl so the first page's finish already reaches
        // onPageFinished.
        webView.setWebViewClient(new RazerPayWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);

    }
}
