/*
 * Builds JSON request bodies for two calls: trading one client's access token for another client's
 * token, and revoking a list of tokens. Both go through the shared query from BaseApi. Each body
 * is wrapped in a UTF-8 StringEntity under the %entity parameter with a JSON content type, and all
 * headers are added before dispatch. Calls that carry an explicit access_token header go through
 * apiByHeaderNonAuth, and the others through apiByHeader.
 */
package com.pridalio.android.paycoid.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridalio.android.paycoid.api.base.ApiCallback;
import com.pridalio.android.paycoid.api.base.BaseApi;
import com.pridalio.android.paycoid.auth.PaycoIdConfig;
import com.pridalio.android.paycoid.log.InLogger;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.log.NeloLogger;
import com.pridalio.android.paycoid.util.AppInfoUtils;
import com.pridalio.android.paycoid.util.JsonUtils;

import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class MemberApi extends BaseApi {
    private static final String TAG = MemberApi.class.getSimpleName();

    public static void getTokenByOtherToken(Activity activity, String serviceProviderCode, String fromClientId,
            String fromAccessToken, String toClientId, boolean isSimpleLogin, ApiCallback apiCallback) {

        JsonObject JsonEntity = new JsonObject();
        JsonEntity.addProperty("serviceProviderCode", serviceProviderCode);
        JsonEntity.addProperty("version", "1.0");
        JsonEntity.addProperty("client_id", fromClientId);
        JsonEntity.addProperty("access_token", fromAccessToken);
        JsonEntity.addProperty("targetClientId", toClientId);
        
        // With service terms enabled, the body carries a provision object for one specific
        // provider code, or a terms object for every other code.
        if (PaycoIdConfig.isServiceTerms()) {
            if (PaycoIdConfig.getServiceProviderCode().equals("TKLINK")) {
                // for provision info.
                JsonEntity.add("provision", JsonUtils.getProvisionByJson());
            } else {
                JsonEntity.add("terms", JsonUtils.getTermsByJson());
            }
        }
        
        // Simple login puts the source access token and the simple client id in headers, and adds
        // the logout client ids to the body as a JSON array such as ["a","b"] rather than as a
        // comma string.
        if (isSimpleLogin) {
            apiCallback.header("access_token", fromAccessToken);
            apiCallback.header("client_id", PaycoIdConfig.getSimpleClientId());

            List<String> clientIdList = PaycoIdConfig.getLogoutClientIdList();
            if (clientIdList != null) {
                Gson gson = new Gson();
                JsonElement json = gson.toJsonTree(clientIdList);
                JsonEntity.add("logoutClientIdList", json);
            }
        }
        
        InLogger.d(TAG, "simpleFlag:%s", isSimpleLogin);
        
        // If the entity cannot be built, the failure is only logged and the request still goes out
        // with neither a body nor a JSON content type.
        try {
            HttpEntity entity = new StringEntity(JsonEntity.toString(), "UTF-8");
            
            apiCallback.header("Content-Type", "application/json");
            apiCallback.param("%entity", entity);
        } catch (UnsupportedCharsetException e) {
            Logger.e(TAG, e.getMessage());
            NeloLogger.error(TAG, e.getMessage());
        }

        if (isSimpleLogin) {
            getQuery().apiByHeaderNonAuth(1, ApiUrl.PAYCOID_MEMBER_URL.GET_TOKEN_BY_OTHER_TOKEN.getUrl(), apiCallback, activity);
        } else {
            getQuery().apiByHeader(1, ApiUrl.PAYCOID_MEMBER_URL.GET_TOKEN_BY_OTHER_TOKEN.getUrl(), apiCallback, activity);
        }
    }

    public static void removeTokenByTokenList(Activity activity, String serviceProviderCode, JsonArray jsonArray,
            boolean isLazyLogout, String token, ApiCallback apiCallback) {
        JsonObject JsonEntity = new JsonObject();
        JsonEntity.addProperty("serviceProviderCode", serviceProviderCode);
        JsonEntity.addProperty("version", "1.0");
        JsonEntity.addProperty("userAgent", AppInfoUtils.getDefaultUserAgentByURLConnection());
        JsonEntity.addProperty("httpMethod", "POST");
        JsonEntity.add("tokenList", jsonArray);

        try {
            HttpEntity entity = new StringEntity(JsonEntity.toString(), "UTF-8");

            apiCallback.header("Content-Type", "application/json");
            apiCallback.param("%entity", entity);
        } catch (UnsupportedCharsetException e) {
            Logger.e(TAG, e.getMessage());
            NeloLogger.error(TAG, e.getMessage());
        }

        // Lazy logout sends only the body through apiByHeader; otherwise the caller's token and
        // the simple client id are added as headers first, before dispatch through
        // apiByHeaderNonAuth.
        if (isLazyLogout) {
            getQuery().apiByHeader(1, ApiUrl.PAYCOID_MEMBER_URL.REMOVE_TOKEN_BY_TOKEN_LIST.getUrl(), apiCallback, activity);
        } else {
            apiCallback.header("access_token", token);
            apiCallback.header("client_id", PaycoIdConfig.getSimpleClientId());
            
            getQuery().apiByHeaderNonAuth(1, ApiUrl.PAYCOID_MEMBER_URL.REMOVE_TOKEN_BY_TOKEN_LIST.getUrl(), apiCallback, activity);
        }

    }
}
