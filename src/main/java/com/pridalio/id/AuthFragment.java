/*
 * Shows an OAuth login page in a WebView and turns its redirect into an access token for the
 * hosting activity. The WebView client watches each URL. Once one starts with the redirect URL and
 * carries a code parameter, the client sends the code with client credentials in a RequestToken
 * task on a worker thread. This fragment, as that task's callback, either returns the token to the
 * activity as the access_token_sns extra with RESULT_OK or finishes the activity on failure.
 * Redirects to the login or terms API instead finish the activity with the stored token, and other
 * URLs load in the same WebView.
 */
package com.pridalio.id;

import android.app.Activity;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.setting.LoginActivity;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AuthFragment extends Fragment implements ApiTask.IApiResponseCallback {

    public static final String TAG = "MELRALIN.auth";
    public static final String EXTRA_IS_START_FROM_REGISTER = "is_start_from_register";

    /**
     * Matched as the prefix of the part after the redirect URL and, separately, anywhere in the
     * whole URL.
     */
    private static final String PRM_CODE = "code=";
    private WebView mWebView;
    private String mUrlAuthApi;
    private String mUrlLoginApi;
    private String mUrlTermsApi;
    private String mRedirectUrl;
    private String mAccessToken = null;
    /**
     * Cleared in onDestroyView so getWebView returns null while the view is gone, even though
     * mWebView itself lives until onDestroy.
     */
    private boolean mIsWebViewAvailable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mUrlAuthApi = getString(R.string.toast_id_api_auth);
        mUrlLoginApi = getString(R.string.toast_id_api_login);
        mUrlTermsApi = getString(R.string.toast_id_api_terms);
        mRedirectUrl = getString(R.string.toast_id_redirect_url);

        // When the view is recreated, the field still holds the previous WebView, so that instance
        // is destroyed before a new one replaces it.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = new WebView(getActivity());
        mWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mWebView.setWebViewClient(new AuthWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        String url = Utils.getParamedAuthUrl(getActivity());
        mWebView.loadUrl(url);
        DebugLog.d("url", mWebView.getUrl());
        mIsWebViewAvailable = true;

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        return mWebView;
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        // pauseTimers in onDestroy pauses JavaScript timers for every WebView in the process, so
        // resumeTimers is needed here for pages to run them again.
        mWebView.onResume();
        mWebView.resumeTimers();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears history, the cache including disk files, and the current page before destroying,
        // so the login pages are not kept in history or cache.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.pauseTimers();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    public WebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    private class AuthWebViewClient extends WebViewClient {
        /**
         * Makes the code exchange start at most once per client, even if the redirect carrying the
         * code is seen again.
         */
        private boolean mIsTokenRequested = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUri(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(view, request.getUrl().toString());
        }

        /**
         * Returns true when it has taken over the URL itself, and false to let the WebView load
         * it.
         */
        private boolean handleUri(WebView view, final String url) {
            LoginActivity activity = null;

            // Every branch below also needs a LoginActivity host, so under any other activity a
            // redirect is simply loaded again.
            if ((null != url) && url.startsWith(mRedirectUrl)) {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof LoginActivity) {
                    activity = (LoginActivity) fragmentActivity;
                    activity.showLoading();
                }
                view.stopLoading();

                // Drops the redirect URL and one more character; for example, if mRedirectUrl is R
                // and the URL is R followed by "?code=xy&state=", requestUrl is "code=xy&state=".
                String requestUrl = url.substring(mRedirectUrl.length() + 1, url.length());

                // Only the first redirect that targets the auth API or starts with the code
                // parameter may start the exchange; after that, such URLs fall through to the
                // login and terms checks.
                if (!mIsTokenRequested && ((requestUrl.startsWith(mUrlAuthApi) || requestUrl.startsWith(PRM_CODE)))) {
                    if (activity != null && url.contains(PRM_CODE)) {
                        Map<String, String> uriParams;
                        try {
                            // getQueryParameterNames throws for a URL that is not hierarchical; in
                            // that case the URL is just loaded.
                            uriParams = extractParamsFromURL(url);
                        } catch (Exception e) {
                            view.loadUrl(url);
                            return true;
                        }

                        // exchange the authorization code for an access token
                        String code = uriParams.get("code");
                        if (code != null) {
                            LinkedHashMap<String, String> para = new LinkedHashMap<String, String>();
                            para.put("grant_type", "authorization_code");
                            para.put("client_id", Utils.getClientId(getActivity()));
                            para.put("client_secret", Utils.getSecretKey(getActivity()));
                            para.put("code", code);
                            para.put("state", "");
                            para.put("id_yn", "n");

                            // ApiTask.run sends these as query parameters of a GET, through
                            // Utils.appendParamsToUrl.
                            ApiTask task = new RequestToken(getActivity(), para, Utils.HttpMethod.GET);

                            task.setCallback(AuthFragment.this);
                            // The task runs off the main thread and calls onSuccess or onFailed
                            // back on it.
                            ThreadHelper.runOnWorkerThread(task);
                        }
                        // Set even when the code value is missing, so no later redirect retries
                        // the exchange.
                        mIsTokenRequested = true;
                        // Returning false hands the URL back to the WebView while the token
                        // request runs.
                        return false;
                    }
                } else if (activity != null && requestUrl.startsWith(mUrlLoginApi)) {
                    // Finishes the activity with RESULT_OK and mAccessToken, without loading the
                    // page.
                    finishTaskRequest(mAccessToken);
                    return true;

                } else if (activity != null && requestUrl.startsWith(mUrlTermsApi)) {
                    // Unlike the login branch, this goes on to load the URL after finishing the
                    // activity.
                    finishTaskRequest(mAccessToken);

                }
            }

            // Every URL not handled above, including redirects when the host is not a
            // LoginActivity, loads in this same WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            FragmentActivity activity = getActivity();
            if (activity instanceof LoginActivity) {
                LoginActivity loginActivity = (LoginActivity) activity;
                ActionBar actionBar = loginActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(view.getTitle());
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Defers to the default WebViewClient handling, which cancels the load.
            super.onReceivedSslError(view, handler, error);
        }

    }

    /**
     * Maps each query name to its decoded value; for a repeated name only the first value is kept,
     * so "code=a&code=b" gives code a.
     */
    private Map<String, String> extractParamsFromURL(final String url) {
        Uri uri = Uri.parse(url);
        Set<String> params = uri.getQueryParameterNames();
        Map<String, String> retval = new HashMap<String, String>();
        for (String param : params) {
            retval.put(param, uri.getQueryParameter(param));
        }

        return retval;
    }

    @Override
    public void onSuccess(ApiTask task, Map<String, String> res) {
        // A null result closes the activity without setResult, as a failure does.
        if (res == null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // A map without access_token still finishes with RESULT_OK, carrying a null token.
        String token = res.get("access_token");
        finishTaskRequest(token);
    }

    /**
     * Logs only whether a token came, not its value. When the fragment is detached, no result is
     * set and the activity is left open.
     */
    private void finishTaskRequest(String token) {
        DebugLog.d("finish task request", token != null ? "token received" : "no token");
        Intent i = new Intent();
        i.putExtra("access_token_sns", token);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }

    @Override
    public void onFailed(ApiTask task, Map<String, String> res, int returnCode) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

}
