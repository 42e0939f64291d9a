/*
 * Returns the fixed test-server URLs. Each template holds positional placeholders such as %1$s
 * that callers fill with String.format. Their order matches RealServerUrl, so the same arguments
 * work in either environment.
 */
package com.pridalio.android.paycoid.env;

/**
 * This class responsible alpha version that used for test server.
 */
public class AlphaServerUrl implements BaseServerUrl {

    @Override
    public String getAuthApiUrl() {
        return "https://alpha-id.payco.com/oauth2.0";
    }

    @Override
    public String getMemberApiUrl() {
        return "https://dev-apis.krp.toastoven.net/payco/member";
    }

    @Override
    public String getAuthLoginUrl() {
        // Arguments in order are the service provider code, client id, redirect URI and terms
        // flag.
        return "https://alpha-id.payco.com/oauth2.0/authorize?serviceProviderCode=%1$s&response_type=code&titleYN=N&viewType=mobile_app&client_id=%2$s&redirect_uri=%3$s&termsYN=%4$s";
    }

    @Override
    public String getAuthJoinUrl() {
        // Same arguments as the login URL. Only the viewType value differs.
        return "https://alpha-id.payco.com/oauth2.0/authorize?serviceProviderCode=%1$s&response_type=code&titleYN=N&viewType=app_join&client_id=%2$s&redirect_uri=%3$s&termsYN=%4$s";
    }

    @Override
    public String getAuthFindIdUrl() {
        // Takes the service provider code, then the login URL to return to.
        return "https://alpha-id.payco.com/findid.nhn?serviceProviderCode=%1$s&loginUrl=%2$s";
    }

    @Override
    public String getAuthFindPasswordUrl() {
        return "https://alpha-id.payco.com/findpwd.nhn?serviceProviderCode=%1$s&loginUrl=%2$s";
    }

    @Override
    public String getAuthServiceAgreementUrl() {
        // Filled with a terms token by UrlMakeHelper.getTermsUrl.
        return "https://alpha-id.payco.com/terms.nhn?token=%1$s&titleYN=N";
    }

    @Override
    public String getAuthServiceAgreementUrlByThirdParty() {
        // Used instead of the plain agreement URL for the third-party provider code.
        return "https://alpha-id.payco.com/provision.nhn?token=%1$s&titleYN=N";
    }

    @Override
    public String getAuthBridgeUrl() {
        // Takes the access token, client id and next URL, in that order.
        return "https://alpha-id.payco.com/login.nhn?m=bridge&access_token=%1$s&client_id=%2$s&nextURL=%3$s";
    }
}
