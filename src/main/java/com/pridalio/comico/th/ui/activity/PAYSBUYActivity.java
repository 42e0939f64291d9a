package com.pridalio.comico.th.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridalio.android.logncrash.ToastLog;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PAYSBUYActivity extends BaseActivity
{
    
    /**
     * Prefix of the completion page; URLs starting with it hide the WebView and trigger extraction
     * in onPageFinished.
     */
    private String resp_front_url;
    private WebView       webView;
    private View progressBar;
    private String billId;
    private String amount;
    private String description;
    /**
     * Must be positive; the -1 default for an absent extra makes onCreate close the screen.
     */
    private int paymentMethod;
    /**
     * Intent extra keys; the caller must supply all four.
     */
    public static final String ARG_BILL_ID = "billId";
    public static final String ARG_AMOUNT = "amount";
    public static final String ARG_DESCRIPTION = "description";
    public static final String ARG_PAYMENT_METHOD = "paymentMethod";
    
    /** 뒤로가기 */
    @Override
    public void onBackPressed()
    {   
        // Sets the cancel result explicitly, so the caller gets no iapResult.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
    
    /**
     * Passes the outcome string to the caller and closes; onPaymentSuccess calls it once a known
     * result code is read.
     */
    public void onPaymentResponse(String url)
    {
        Intent intent = new Intent();
        intent.putExtra("iapResult", url);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paysbuy_activity);
        
        Intent intent = getIntent();
        if(intent != null) {
            billId = intent.getStringExtra(ARG_BILL_ID);
            amount = intent.getStringExtra(ARG_AMOUNT);
            description = intent.getStringExtra(ARG_DESCRIPTION);
            paymentMethod = intent.getIntExtra(ARG_PAYMENT_METHOD, -1);
            // Any empty text extra, or a method of zero or less, closes the screen at once; for
            // example, a missing method extra reads as -1.
            if(TextUtils.isEmpty(billId) || TextUtils.isEmpty(amount) || TextUtils.isEmpty(description) || paymentMethod <= 0) {
                finish();
                return;
            }
        } else {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        
        resp_front_url = "http://webtoon-site.example/payment/paysbuy/aos/complete";
        progressBar = this.findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.paysbuy_webview);

        // 하드웨어 가속 비활성화
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // JavaScript is needed because onPageFinished injects a javascript: URL on the completion
        // page.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new PAYSBUYWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // Stays hidden until the server returns a reference; the progress bar shows meanwhile.
        webView.setVisibility(View.INVISIBLE);
        
        // Asynchronous; the reply arrives in getPaysbuyInfoListener.
        Utils.getPAYSBUYserviceInfo(billId, paymentMethod, amount, description, this.getPaysbuyInfoListener);
    }

    /**
     * Server reply format is a two-character result code followed by the reference.
     */
    EventListener.EventGetJSONListener getPaysbuyInfoListener = new EventListener.EventGetJSONListener()
    {
        @Override
        public void onComplete(final String msg)
        {
            DebugLog.d("getPaysbuyInfo success, msg=" + msg);
            // Views are touched only inside runOnUiThread, whatever thread delivers the reply.
            PAYSBUYActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // For example, "00ABC1" loads the pay page with refid=ABC1; any other prefix
                    // shows a dialog whose OK button closes the screen.
                    if (msg.substring(0, 2).equals("00")) { // result 00 이면 성공
                        String paysbuy_payment_url = "https://www.paysbuy.com/paynow.aspx?refid=";
                        progressBar.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.VISIBLE);
                        webView.loadUrl(paysbuy_payment_url + msg.substring(2));
                    } else {
                        new AlertDialog.Builder(PAYSBUYActivity.this)
                                .setMessage(R.string.error_connect_paysbuy)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .show();

                    }
                }
            });
        }

        @Override
        public void onError(int errorCode, String errorMessage)
        {
            ToastLog.warn("PAYSBUY getPaysbuyInfo Error!!! " + errorCode, errorMessage);
            DebugLog.e("getPaysbuyInfo Error!!! " + errorCode, ", ",
                    errorMessage);
            setResult(RESULT_CANCELED);
            finish();
        }
    };

    private void onPaymentSuccess(String respBody) {
        try {
            JSONObject root = new JSONObject(respBody);
            JSONObject data = root.getJSONObject("data");
            String result = data.getString("result");

            String result_code = result.substring(0,2);

            switch (result_code) {
                case "00" : onPaymentResponse("paymentres://orderSuccess"); break;
                case "02" : onPaymentResponse("paymentres://orderProcess"); break;
                case "99" : onPaymentResponse("paymentres://orderFail"); break;
            }


        } catch (JSONException e) {
            // A body that is not the expected JSON cancels the payment screen.
            ToastLog.warn("PAYSBUY Payment Error!!! ", e);
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
        }
    }


    private class PAYSBUYWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            DebugLog.d("PAYSBUYWebViewClient", "shouldOverrideUrlLoading url=" + url);
            if(url.startsWith("source://")) {
                try {
                    // Decoding undoes the script's encodeURI before the prefix is stripped.
                    String decodedUrl = URLDecoder.decode(url, "UTF-8");
                    String json = decodedUrl.substring("source://".length());
                    DebugLog.d("PAYSBUYWebViewClient", "response json:" + json);
                    PAYSBUYActivity.this.onPaymentSuccess(json);
                } catch (UnsupportedEncodingException e) {
                    ToastLog.warn("PAYSBUY encode url error ", e);
                    e.printStackTrace();
                }
                return true;
            }

            // Hides the page as the completion URL starts loading, so the user sees only the
            // progress bar.
            if(url.startsWith(resp_front_url)) {
                view.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            DebugLog.d("PAYSBUYWebViewClient", "onPageFinished url=" + url);
            if(url.startsWith(resp_front_url)) {
                view.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                view.loadUrl("javascript:"
                        + "var data=document.documentElement.children[1].innerHTML;"
                        + "document.documentElement.innerHTML='';"
                        + "this.document.location.href='source://'+encodeURI(data);");
            }
            super.onPageFinished(view, url);
        }
    }

}
