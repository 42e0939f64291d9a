package com.pridalio.android.paycoid.env;

/**
 * This class responsible Base URL.
 */
public interface BaseServerUrl {

    /**
     * get Base URL based on credential
     *
     * @return auth api url
     */
    String getAuthApiUrl();

    /**
     * get Member API URL
     *
     * @return member api url
     */
    String getMemberApiUrl();

    /**
     * get Authorization Login URL based on crendential
     *
     * @return auth login url
     */
    String getAuthLoginUrl();

    /**
     * get Authorization Joining URL based on credential
     *
     * @return auth join url
     */
    String getAuthJoinUrl();

    /**
     * get Authorization ID search URL based on credential
     *
     * @return auth find id URL
     */
    String getAuthFindIdUrl();

    /**
     * get Authorization PW search URL based on credential
     *
     * @return auth find password URL
     */
    String getAuthFindPasswordUrl();

    /**
     * get Authorization terms of service URL based on credential
     *
     * @return auth service agreement URL
     */
    String getAuthServiceAgreementUrl();

    /**
     * get Authorization terms of service URL based on third party login
     *
     * @return auth service agreement URL by third party option
     */
    String getAuthServiceAgreementUrlByThirdParty();

    /**
     * get Authorization bridge URL based on credential
     *
     * @return auth bridge URL
     */
    String getAuthBridgeUrl();

}
