/*
 * Picks a start page from the action type in the intent, loads it in a JavaScript-enabled web
 * view, and checks every navigation against the two redirect addresses. The agreement redirect
 * returns the intent's SimpleToken with RES_CODE_AGREEMENT_SUCCESS. On the sign-in redirect, the
 * code query parameter goes to getUserTokenInfos, or, when it is missing, the screen ends through
 * doPostActions with the fail code.
 */
package com.pridalio.android.paycoid.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridalio.android.paycoid.env.ServerUrl;
import com.pridalio.android.paycoid.env.UrlMakeHelper;
import com.pridalio.android.paycoid.model.user.SimpleToken;

import java.net.URLEncoder;

/**
 * The PAYCO ID web pages (login, sign-up, find id/password, service agreement, adding a simple
 * account) in a web view. The sign-in pages redirect to AUTH_REDIRECT_URI with an authorisation
 * code, which is exchanged for the user's token; the agreement page redirects to
 * AUTH_AGREEMENT_REDIRECT_URI.
 */
public class AuthWebViewActivity extends AuthBaseActivity {

    private AuthActionType authActionType;
    private SimpleToken simpleToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authActionType = (AuthActionType) getIntent().getSerializableExtra(PaycoIdConstants.PARAM_AUTH_ACTION_TYPE);
        // A missing extra means a plain login, so getStartUrl never switches on null, which would
        // throw NullPointerException.
        if (authActionType == null) {
            authActionType = AuthActionType.LOGIN;
        }
        // May be null; only the agreement page and the agreement result read it, and the page then
        // gets an empty terms token.
        simpleToken = (SimpleToken) getIntent().getSerializableExtra(PaycoIdConstants.PARAM_SIMPLE_TOKEN_OBJECT);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Each link the page follows passes through handleRedirect; returning true keeps the web
        // view from loading it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleRedirect(url);
            }
        });
        setContentView(webView);
        webView.loadUrl(getStartUrl());
    }

    private String getStartUrl() {
        String serviceProviderCode = PaycoIdConfig.getServiceProviderCode();
        String clientId = PaycoIdConfig.getClientId();
        // The redirect sits inside the login URL's query, so it is percent-encoded once here.
        String redirectUri = URLEncoder.encode(PaycoIdConstants.AUTH_REDIRECT_URI);
        String termsYN = PaycoIdConfig.isServiceTerms() ? PaycoIdConstants.VALID : PaycoIdConstants.INVALID;
        // FIND_ID and FIND_PASSWORD take the whole login URL as one parameter, so it is encoded
        // again and its embedded redirect ends up encoded twice.
        String loginUrl = URLEncoder.encode(String.format(ServerUrl.getAuthLoginUrl(), serviceProviderCode, clientId, redirectUri, termsYN));
        switch (authActionType) {
            case JOIN:
                return String.format(ServerUrl.getAuthJoinUrl(), serviceProviderCode, clientId, redirectUri, termsYN);
            case FIND_ID:
                return String.format(ServerUrl.getAuthFindIdUrl(), serviceProviderCode, loginUrl);
            case FIND_PASSWORD:
                return String.format(ServerUrl.getAuthFindPasswordUrl(), serviceProviderCode, loginUrl);
            case SERVICE_AGREEMENT:
                return UrlMakeHelper.getTermsUrl(serviceProviderCode, simpleToken != null ? simpleToken.getTermsToken() : "");
            // Signs in with the separate simple service provider code and client id, but returns
            // to the same redirect URI.
            case SIMPLE_ACCOUNT:
                return String.format(ServerUrl.getAuthLoginUrl(), PaycoIdConfig.getSimpleServiceProviderCode(),
                        PaycoIdConfig.getSimpleClientId(), redirectUri, termsYN);
            default:
                return String.format(ServerUrl.getAuthLoginUrl(), serviceProviderCode, clientId, redirectUri, termsYN);
        }
    }

    /**
     * True when url is one of the redirects this screen ends on (the web view then does not load
     * it).
     */
    private boolean handleRedirect(String url) {
        if (url.startsWith(PaycoIdConstants.AUTH_AGREEMENT_REDIRECT_URI)) {
            Intent data = new Intent();
            data.putExtra(PaycoIdConstants.PARAM_SIMPLE_TOKEN_OBJECT, simpleToken);
            setResult(PaycoIdConstants.RES_CODE_AGREEMENT_SUCCESS, data);
            finish();
            return true;
        }
        if (url.startsWith(PaycoIdConstants.AUTH_REDIRECT_URI)) {
            String code = Uri.parse(url).getQueryParameter(PaycoIdConstants.PARAM_CODE);
            // JOIN reports RES_CODE_JOIN_FAIL and every other action RES_CODE_LOGIN_FAIL; the same
            // code also goes to getUserTokenInfos with RESULT_OK and the action type.
            int failResCode = authActionType == AuthActionType.JOIN
                    ? PaycoIdConstants.RES_CODE_JOIN_FAIL : PaycoIdConstants.RES_CODE_LOGIN_FAIL;
            // Null and "" both count as no code; for example, a redirect ending in "?code=" gives
            // "".
            if (code == null || code.isEmpty()) {
                doPostActions(failResCode);
            } else {
                getUserTokenInfos(code, failResCode, RESULT_OK, authActionType);
            }
            return true;
        }
        // Any other URL, including the page's own links, loads normally.
        return false;
    }
}
