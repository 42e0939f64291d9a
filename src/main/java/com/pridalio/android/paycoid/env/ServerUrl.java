package com.pridalio.android.paycoid.env;

import com.pridalio.android.paycoid.EnvType;
import com.pridalio.android.paycoid.auth.PaycoIdConfig;

/**
 * This class responsible to get Base URL.
 */
public class ServerUrl {

    /**
     * Chosen on first use and kept for the life of the process, so a later change of env type in
     * PaycoIdConfig has no effect here.
     */
    private static BaseServerUrl baseServerUrl;

    /**
     * EnvType.REAL maps to RealServerUrl; every other env type maps to AlphaServerUrl.
     */
    private static BaseServerUrl getBaseServerUrl() {
        if (baseServerUrl == null) {
            baseServerUrl = PaycoIdConfig.getEnvType() == EnvType.REAL ? new RealServerUrl() : new AlphaServerUrl();
        }
        return baseServerUrl;
    }

    /**
     * get Base URL based on credential
     *
     * @return auth api url
     */
    public static String getAuthApiUrl() {
        return getBaseServerUrl().getAuthApiUrl();
    }

    /**
     * get Member API URL
     *
     * @return member api url
     */
    public static String getMemberApiUrl() {
        return getBaseServerUrl().getMemberApiUrl();
    }

    /**
     * get Authorization Login URL based on crendential
     *
     * @return auth login url
     */
    public static String getAuthLoginUrl() {
        // Returns a format template, not a usable URL. Its placeholders must be filled with
        // String.format before use, as UrlMakeHelper does for the terms URLs.
        return getBaseServerUrl().getAuthLoginUrl();
    }

    /**
     * get Authorization Joining URL based on credential
     *
     * @return auth join url
     */
    public static String getAuthJoinUrl() {
        return getBaseServerUrl().getAuthJoinUrl();
    }

    /**
     * get Authorization ID search URL based on credential
     *
     * @return auth find id url
     */
    public static String getAuthFindIdUrl() {
        return getBaseServerUrl().getAuthFindIdUrl();
    }

    /**
     * get Authorization PW search URL based on credential
     *
     * @return auth find password url
     */
    public static String getAuthFindPasswordUrl() {
        return getBaseServerUrl().getAuthFindPasswordUrl();
    }

    /**
     * get Authorization terms of service URL based on credential
     *
     * @return auth service agreement URL
     */
    public static String getAuthServiceAgreementUrl() {
        return getBaseServerUrl().getAuthServiceAgreementUrl();
    }

    /**
     * get Authorization terms of service URL based on third party login
     *
     * @return auth service agreement URL by thrid party option
     */
    public static String getAuthServiceAgreementUrlByThirdParty() {
        return getBaseServerUrl().getAuthServiceAgreementUrlByThirdParty();
    }

    /**
     * get Authorization bridge URL based on credential
     *
     * @return auth bridge url
     */
    public static String getAuthBridgeUrl() {
        return getBaseServerUrl().getAuthBridgeUrl();
    }

}
