/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): the app's Twitter API key and
 * secret. No Twitter service is asked with them here.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
