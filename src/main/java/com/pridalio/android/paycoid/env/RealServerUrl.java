/*
 * Returns the fixed production URLs. ServerUrl picks this class only when the configured env type
 * is REAL and uses the test URLs otherwise. Its placeholder order matches AlphaServerUrl, so
 * callers format both the same way.
 */
package com.pridalio.android.paycoid.env;

/**
 * This class responsible real enviroment versions
 *
 */
public class RealServerUrl implements BaseServerUrl {

    @Override
    public String getAuthApiUrl() {
        return "https://id.payco.com/oauth2.0";
    }

    @Override
    public String getMemberApiUrl() {
        return "https://apis.krp.toastoven.net/payco/member";
    }

    @Override
    public String getAuthLoginUrl() {
        // Arguments in order are the service provider code, client id, redirect URI and terms
        // flag.
        return "https://id.payco.com/oauth2.0/authorize?serviceProviderCode=%1$s&response_type=code&titleYN=N&viewType=mobile_app&client_id=%2$s&redirect_uri=%3$s&termsYN=%4$s";
    }

    @Override
    public String getAuthJoinUrl() {
        // Same arguments as login. Only viewType differs.
        return "https://id.payco.com/oauth2.0/authorize?serviceProviderCode=%1$s&response_type=code&titleYN=N&viewType=app_join&client_id=%2$s&redirect_uri=%3$s&termsYN=%4$s";
    }

    @Override
    public String getAuthFindIdUrl() {
        // Takes the service provider code and the login URL.
        return "https://id.payco.com/findid.nhn?serviceProviderCode=%1$s&loginUrl=%2$s";
    }

    @Override
    public String getAuthFindPasswordUrl() {
        return "https://id.payco.com/findpwd.nhn?serviceProviderCode=%1$s&loginUrl=%2$s";
    }

    @Override
    public String getAuthServiceAgreementUrl() {
        return "https://id.payco.com/terms.nhn?token=%1$s&titleYN=N";
    }

    @Override
    public String getAuthServiceAgreementUrlByThirdParty() {
        // The third-party variant, chosen by UrlMakeHelper for the "TKLINK" code.
        return "https://id.payco.com/provision.nhn?token=%1$s&titleYN=N";
    }

    @Override
    public String getAuthBridgeUrl() {
        // Takes the access token, client id and next URL.
        return "https://id.payco.com/login.nhn?m=bridge&access_token=%1$s&client_id=%2$s&nextURL=%3$s";
    }

}
