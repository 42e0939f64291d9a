/*
 * Shows the coin purchase flow in a WebView that the fragment builds itself. onCreateView posts
 * form fields from Utils to the login URL, and the inner WebViewClient then routes each
 * navigation. Web and javascript: URLs stay in the view, nebilres: URLs go to the hosting
 * CoinPurchaseActivity as order responses, and other schemes are opened as external VIEW intents.
 * Each URL that handleUri sees also records whether it is the payment completion page, which
 * isCoinPurchaseFinished reports. The WebView lives from onCreateView until onDestroy, but
 * getWebView hands it out only until onDestroyView.
 */
package com.pridalio.comico.th.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pridalio.comico.th.ui.activity.CoinPurchaseActivity;
import com.pridalio.comico.th.ui.setting.LoginActivity;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

import java.net.URISyntaxException;
import java.util.Map;

public class InAppBillingFragment extends Fragment {
    /**
     * Created in onCreateView and released in onDestroy, so it can outlive a destroyed view.
     */
    private WebView mWebView;
    /**
     * True from the end of onCreateView until onDestroyView; getWebView uses it to decide whether
     * to return the WebView.
     */
    private boolean mIsWebViewAvailable;

    /**
     * Overwritten for every URL handleUri sees, so it reflects only the latest navigation; a later
     * URL after the completion page sets it back to false.
     */
    private boolean mPurchaseFinished = false;

    public static final String TAG = "MELRALIN.inapp-billing";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Stays -1 when there are no arguments or no "product.id" key, and is then passed on to
        // the purchase URL builder unchanged.
        int productId = -1;

        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = bundle.getInt("product.id", -1);
        }

        // onCreateView can run again on the same instance after onDestroyView, which leaves the
        // old WebView alive, so it is destroyed here before being replaced.
        if (mWebView != null) {
            mWebView.destroy();
        }

        mWebView = new WebView(getActivity());
        mWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        mWebView.setWebViewClient(new InAppBillingWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());

        // The purchase URL for productId goes to Utils to produce the form fields, which are then
        // posted to the login URL rather than loaded directly.
        Map<String, String> params = Utils.getCookieBakeParameter(getActivity(),
                Utils.getURLtoCoinPurchase(getActivity(), productId));
        StringBuilder encodeParams = new StringBuilder();
        boolean first = true;

        // Joins entries as key=value pairs separated by "&" in the map's iteration order, so {a=1,
        // b=2} gives "a=1&b=2"; keys and values are appended as given, with no encoding here.
        for (String key : params.keySet()) {
            if (first == true) {
                first = false;
            } else {
                encodeParams.append("&");
            }

            encodeParams.append(key);
            encodeParams.append("=");
            encodeParams.append(params.get(key));
        }

        // getBytes() encodes the form body with the platform default charset.
        mWebView.postUrl(Utils.getLoginUrl(getActivity()), encodeParams.toString().getBytes());
        mIsWebViewAvailable = true;

        mWebView.getSettings().setJavaScriptEnabled(true);

        return mWebView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The WebView is paused together with the fragment; onResume resumes it before the
        // superclass call.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();

        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Only the WebView's availability to getWebView ends here; the instance itself is
        // destroyed in onDestroy.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Returns null before onCreateView completes and after onDestroyView.
     */
    public WebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    private class InAppBillingWebViewClient extends WebViewClient {

        /**
         * Both overloads pass the URL to handleUri: the String one is used by older platform
         * versions and the request one by newer ones.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUri(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(view, request.getUrl().toString());
        }

        /**
         * Returns true when the WebView must not load url itself. http, https and javascript: URLs
         * are loaded explicitly, and the method returns false. nebilres: URLs are consumed. Any
         * other scheme is parsed as an intent URI, and its data is launched with ACTION_VIEW. A
         * null url just returns true.
         */
        private boolean handleUri(WebView view, final String url) {
            if (url != null) {
                // Set before any scheme checks, so every non-null URL updates the flag, whichever
                // branch handles it.
                mPurchaseFinished = url.contains("bill.payco.com/m/easyComplete");
                if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
                    view.loadUrl(url);
                    return false;
                }

                if (url.startsWith("nebilres:")) {
                    if (!url.startsWith("nebilres://orderPageReady")) {
                        ((CoinPurchaseActivity) getActivity()).onOrderResponse(url);
                    }
                    return true;
                }

                // Otherwise allow the OS to handle it
                // Use try and catch to avoid crash if app does not exists
                Intent intent = null;
                try {
                    // Only the data string of the parsed intent is kept, so any component, package
                    // or extras in an intent: URI are dropped when the new VIEW intent is built.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    DebugLog.d(TAG, "intent getDataString : " + intent.getDataString());
                } catch (URISyntaxException ex) {
                    DebugLog.e(TAG, "URI syntax error : " + url + ":" + ex.getMessage());
                    // On a malformed URI, returning false lets the WebView try to load the URL
                    // itself.
                    return false;
                }
                Uri uri = Uri.parse(intent.getDataString());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                    if (url.startsWith("ispmobile://")) {
                        getActivity().finish();
                    }
                } catch (ActivityNotFoundException e) {
                    if (url.startsWith("ispmobile://")) {
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        return false;
                    }
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            FragmentActivity activity = getActivity();
            // Only a LoginActivity host has its action bar title synced to the loaded page's
            // title.
            if (activity instanceof LoginActivity) {
                ActionBar actionBar = ((LoginActivity) activity).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(view.getTitle());
                }
            }
        }

        // The default implementation cancels the load on certificate errors
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * True only if the most recent URL passed to handleUri contained the completion page path.
     */
    public boolean isCoinPurchaseFinished() {
        return mPurchaseFinished;
    }
}
