/*
 * Runs a social sign-in or account-mapping flow in a WebView and turns the page's JSON reply into
 * an activity result for the caller. The reply arrives either as a console message prefixed "JSON"
 * or through the HTMLOUT bridge's showHTML. Both routes end in parse, which strips HTML tags,
 * reads the JSON, stores the token and login data or passes the raw JSON back, then finishes. The
 * result starts as RESULT_PAGE_CANCEL, so leaving before any reply is parsed reports a cancel.
 */
package com.pridalio.comico.th.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SNSLoginActivity extends BaseActivity {

    /**
     * Values for the "ACTIVITY_TYPE" extra; only the two LOGIN types show a toast after a
     * successful login.
     */
    public static final int LOGIN_FACEBOOK = 0;
    public static final int LOGIN_TWITTER = 1;
    public static final int MAPPING_FACEBOOK = 2;
    public static final int MAPPING_TWITTER = 3;
    /**
     * Custom result codes that the caller sees when the page is closed without a reply or the
     * reply fails to parse.
     */
    public static final int RESULT_PAGE_CANCEL = 100;
    public static final int RESULT_PAGE_FAIL = 101;
    /**
     * Read from the "ACTIVITY_TYPE" extra; when the extra is missing it is 0, which is
     * LOGIN_FACEBOOK.
     */
    private int mCurrentView = 0;
    private WebView mWebView = null;
    private boolean isPageLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mCurrentView = intent.getIntExtra("ACTIVITY_TYPE", 0);
        // The default result, so that backing out before any reply still gives the caller a
        // defined code.
        setResult(RESULT_PAGE_CANCEL);
        initView();
        loadUrl();
    }

    @SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
    private void initView() {
        setContentView(R.layout.sns_login_activity);
        mWebView = findViewById(R.id.comico_webview);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebViewClient(new WebViewClient());
        // Exposes LoginCheckJavaScript to page scripts as the global HTMLOUT, so the page can call
        // HTMLOUT.showHTML(html).
        mWebView.addJavascriptInterface(new LoginCheckJavaScript(), "HTMLOUT");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                /** 자바 스크립트의 console.log 메시지를 가로채 웹뷰로 삽입한 HTML 이 출력한 값인지 확인한다.
                 * 이 방법을 사용하는 대신 addJavascriptInterface 를 사용해서 HTML 직접 접근하는 방법들도 사용
                 */
                boolean rt = true;
                // substring(4) drops the prefix, so "JSON{...}" becomes "{...}". Returning false
                // for other messages leaves them to the default console handling.
                if (cmsg.message().startsWith("JSON")) {
                    parse(cmsg.message().substring(4), true);
                } else {
                    rt = false;
                }
                return rt;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            // Loads every navigation in this same WebView rather than handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                isPageLoaded = true;
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { }
        });
    }

    private void loadUrl() { }

    private void parse(String _msg, Boolean _isHTML) {
        String msg = _msg;
        if (_isHTML) {
            String regex = "<[^<]+?>";
            msg = _msg.replaceAll(regex, "");
        }
        // Set before parsing, so malformed JSON, a missing key or a result other than 200 all
        // finish with RESULT_PAGE_FAIL.
        setResult(RESULT_PAGE_FAIL);
        try {
            DebugLog.v("parse ", msg);
            JSONObject jsonobject = new JSONObject(msg);
            if (jsonobject.has("result") && jsonobject.getInt("result") == 200) {
                JSONObject data = jsonobject.getJSONObject("data");
                // The flag is compared as the string "true". If the key is missing, JSONException
                // sends control to the catch, and the result stays at fail.
                if (data.getString("isPreRegisted").equals("true")) {
                    Intent intent = new Intent();
                    intent.putExtra("json", msg);
                    // Code 0 is the value of Activity.RESULT_CANCELED. The caller gets the
                    // tag-stripped JSON in the "json" extra.
                    setResult(0, intent);
                } else {
                    // The access token is stored only when common.sAccessToken is present. The
                    // data object is saved as login info.
                    if (jsonobject.has("common") && jsonobject.getJSONObject("common").has("sAccessToken")) {
                        Utils.setsAccessToken(jsonobject.getJSONObject("common").getString("sAccessToken"));
                    }
                    if (jsonobject.has("data")) {
                        Utils.setLoginInfo(jsonobject.getJSONObject("data"));
                    }
                    setResult(Activity.RESULT_OK);
                    // The mapping types finish silently with RESULT_OK.
                    if (mCurrentView == LOGIN_FACEBOOK || mCurrentView == LOGIN_TWITTER) {
                        ToastUtil.showShort(Constant.topActivity, R.string.toast_login);
                    }
                }
            }
        } catch (JSONException e) {
            DebugLog.v("ERROR ", e.getMessage());
            e.printStackTrace();
        }
        // Reached on every path, including after a JSONException, so each parsed reply closes the
        // screen.
        finish();
    }

    class LoginCheckJavaScript {

        @JavascriptInterface
        public void showHTML(String html) {
            DebugLog.v("LoginCheckJavaScript showHTML ", html);
            // Bridge calls arrive on a background thread; parse shows a toast, so it runs on the UI thread.
            runOnUiThread(() -> parse(html, true));
        }
    }
}
