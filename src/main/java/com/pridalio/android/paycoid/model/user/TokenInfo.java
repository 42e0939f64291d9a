package com.pridalio.android.paycoid.model.user;

/**
 * One {client id, token} pair of a token removal request (serialised with Gson).
 */
public class TokenInfo {

    private String clientId;
    private String accessToken;

    public TokenInfo(String clientId, String accessToken) {
        this.clientId = clientId;
        this.accessToken = accessToken;
    }
}
