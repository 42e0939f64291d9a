/*
 * Builds form parameters on an ApiCallback and sends them through the shared query from BaseApi,
 * one method exchanging an authorization code for tokens and one logging out. Each method adds all
 * of its parameters to the callback before handing the callback to the query.
 */
package com.pridalio.android.paycoid.api;

import android.app.Activity;

import com.pridalio.android.paycoid.api.base.ApiCallback;
import com.pridalio.android.paycoid.api.base.BaseApi;
import com.pridalio.android.paycoid.auth.PaycoIdConfig;

import java.util.List;

public class AuthApi extends BaseApi {
    private static final String TAG = AuthApi.class.getSimpleName();

    public static void getUserTokenInfos(Activity activity, String authorizationCode, boolean isSimpleLogin,
            ApiCallback apiCallback) {
        apiCallback.param("grant_type", "authorization_code");
        // Simple login sends the simple client credentials; any other login sends the main client
        // credentials and, when a list is configured, the logout client ids.
        if (isSimpleLogin) {
            apiCallback.param("client_id", PaycoIdConfig.getSimpleClientId());
            apiCallback.param("client_secret", PaycoIdConfig.getSimpleClientSecret());
        } else {
            List<String> clientIdList = PaycoIdConfig.getLogoutClientIdList();

            if (clientIdList != null) {
                StringBuilder sb = new StringBuilder();
                int count = 0;
                // Joins the ids with commas and no trailing comma, so a, b, c becomes a,b,c; an
                // empty list still sends the parameter, with an empty value.
                for (String clientId : clientIdList) {
                    sb.append(clientId);
                    if (++count != clientIdList.size()) {
                        sb.append(",");
                    }
                }

                apiCallback.param("logoutClientIdList", sb.toString());
            }

            apiCallback.param("client_id", PaycoIdConfig.getClientId());
            apiCallback.param("client_secret", PaycoIdConfig.getClientSecret());
        }
        apiCallback.param("id_yn", "Y");
        apiCallback.param("code", authorizationCode);

        getQuery().api(1, ApiUrl.PAYCOID_AUTH_URL.USER_TOKEN_INFOS.getUrl(), apiCallback, activity);
    }

    private static String getLoginUrl(String loginUrl) {
        // Appends the logout client ids after a leading &, so loginUrl must already carry a query
        // string; with no list configured, the URL is returned unchanged.
        StringBuilder sb = new StringBuilder(loginUrl);

        List<String> clientIdList = PaycoIdConfig.getLogoutClientIdList();

        if (clientIdList != null) {
            sb.append("&logoutClientIdList=");

            int count = 0;
            for (String clientId : clientIdList) {
                sb.append(clientId);
                if (++count != clientIdList.size()) {
                    sb.append(",");
                }
            }
        }

        return sb.toString();
    }

    public static void logout(Activity activity, String clientId, String clientSecret, String token, ApiCallback apiCallback) {
        apiCallback.param("client_id", clientId);
        apiCallback.param("client_secret", clientSecret);
        apiCallback.param("token", token);
        getQuery().api(1, ApiUrl.PAYCOID_AUTH_URL.USER_LOGOUT.getUrl(), apiCallback, activity);
    }
}
