package com.singular.sdk;

import android.content.Intent;

/**
 * Stand-in for the Singular SDK's configuration (not served here): it keeps what the app sets. With no
 * attribution service, no Singular link is ever resolved, so the link handler is kept but never called.
 */
public class SingularConfig {

    final String apiKey;
    final String secret;
    String customUserId;
    String facebookAppId;
    Intent linkIntent;
    SingularLinkHandler linkHandler;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withCustomUserId(String customUserId) {
        this.customUserId = customUserId;
        return this;
    }

    public SingularConfig withFacebookAppId(String facebookAppId) {
        this.facebookAppId = facebookAppId;
        return this;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        this.linkIntent = intent;
        this.linkHandler = handler;
        return this;
    }
}
