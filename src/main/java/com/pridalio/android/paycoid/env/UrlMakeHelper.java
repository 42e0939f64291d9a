/*
 * Builds the terms-agreement URL for the current environment.
 */
package com.pridalio.android.paycoid.env;

import java.net.URLEncoder;

public class UrlMakeHelper {

	@SuppressWarnings("unused")
	private static final String TAG = UrlMakeHelper.class.getSimpleName();
	
	/**
	 * The token is URL-encoded before formatting. A null serviceProviderCode throws
	 * NullPointerException.
	 */
	public static String getTermsUrl(String serviceProviderCode, String termsToken) {
        String url = String.format(ServerUrl.getAuthServiceAgreementUrl(), URLEncoder.encode(termsToken));
        // third party 서비스는 별도의 약관 URL 사용
        if (serviceProviderCode.equals("TKLINK")) {
            url = String.format(ServerUrl.getAuthServiceAgreementUrlByThirdParty(), URLEncoder.encode(termsToken));
        }
        return url;
    }

}
