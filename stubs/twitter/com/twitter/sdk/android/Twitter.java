/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): the kit that the share button
 * registers with its key. It signs no one in; sharing goes through TweetComposer.
 */
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterAuthConfig;

public class Twitter {
    private final TwitterAuthConfig authConfig;

    public Twitter(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }
}
