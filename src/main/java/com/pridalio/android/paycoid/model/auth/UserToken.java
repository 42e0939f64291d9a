package com.pridalio.android.paycoid.model.auth;

import org.json.JSONObject;

/**
 * The token that the authorisation code is exchanged for, with the id the user signs in with.
 */
public class UserToken {

    private String accessToken = "";
    private String displayId = "";

    /**
     * jsonObject must be non-null. Missing keys give "".
     */
    public UserToken(JSONObject jsonObject) {
        accessToken = jsonObject.optString("access_token");
        displayId = jsonObject.optString("displayId");
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDisplayId() {
        return displayId;
    }
}
