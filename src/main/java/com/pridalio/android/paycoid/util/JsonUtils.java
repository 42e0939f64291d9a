/*
 * Builds Gson JSON trees for token-deletion requests and for terms and provision objects, and
 * reads strings from org.json objects with missing or null values mapped to the empty string.
 */
package com.pridalio.android.paycoid.util;

import android.accounts.Account;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pridalio.android.paycoid.account.AccountHelper;
import com.pridalio.android.paycoid.auth.PaycoIdConfig;
import com.pridalio.android.paycoid.auth.PaycoIdInstance;
import com.pridalio.android.paycoid.model.user.Provision;
import com.pridalio.android.paycoid.model.user.Terms;
import com.pridalio.android.paycoid.model.user.TokenInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public class JsonUtils {
    private static final String TAG = JsonUtils.class.getSimpleName();
    
    /**
     * Returns an array of client id and token pairs: when isRemoveSelf is true the main client's
     * own token comes first, then one entry for each non-null account, using the simple client id
     * and the token found by account name. For example, isRemoveSelf true with two accounts gives
     * three entries; account order follows HashSet iteration and is unspecified.
     */
    public static JsonArray getDeleteTokenListByJson(final HashSet<Account> selectedSimpleIds, boolean isRemoveSelf)
    {
        List<TokenInfo> lstTokenInfo = new ArrayList<TokenInfo>(); 
        if (isRemoveSelf)
        {
            TokenInfo tokenInfo = new TokenInfo(PaycoIdConfig.getClientId(), PaycoIdInstance.getInstance().getAccessToken());
            lstTokenInfo.add(tokenInfo);
        }
        
        for(Account account : selectedSimpleIds)
        {
            if (account == null) continue;

            TokenInfo simpleTokenInfo = new TokenInfo(PaycoIdConfig.getSimpleClientId(), AccountHelper.getToken(account.name));
            lstTokenInfo.add(simpleTokenInfo);
        }

        final Gson gson = new Gson();
        final JsonElement element = gson.toJsonTree(lstTokenInfo, new TypeToken<List<TokenInfo>>(){}.getType());

        // Null is returned only if Gson does not produce an array.
        return !element.isJsonArray() ? null : element.getAsJsonArray();
    }

    /**
     * Serializes a freshly constructed Terms, so the result carries whatever values its
     * no-argument constructor sets.
     */
    public static JsonObject getTermsByJson()
    {
        final Gson gson = new Gson();
        final JsonElement element = gson.toJsonTree(new Terms(), new TypeToken<Terms>(){}.getType());

        return !element.isJsonObject() ? null : element.getAsJsonObject();
    }
    
    public static JsonObject getProvisionByJson() {
        final Gson gson = new Gson();
        final JsonElement element = gson.toJsonTree(new Provision(), new TypeToken<Provision>(){}.getType());

        return !element.isJsonObject() ? null : element.getAsJsonObject();
    }

    /**
     * optString yields the empty string for a missing key and the text null for a JSON null; that
     * text in any letter case is also mapped to the empty string, so a real string value "NULL"
     * reads as empty too.
     */
    public static String getJsonString(JSONObject jsonObject, String key) {
        String returnValue = jsonObject.optString(key);
        if (returnValue == null || "null".equalsIgnoreCase(returnValue)) {
            returnValue = "";
        }
        
        return returnValue;
    }

}
