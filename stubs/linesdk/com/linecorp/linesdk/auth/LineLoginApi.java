/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk, not served). There is no LINE sign-in service here: the login
 * screen (LineLoginActivity) answers cancelled unless a test's own call to LineLoginActivity.answerNextForTest gives
 * the access token of the next login. The channel id and scopes are not checked.
 */
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

public final class LineLoginApi {
    static final String EXTRA_ACCESS_TOKEN = "accessToken";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(context, LineLoginActivity.class);
    }

    public static Intent getLoginIntentWithoutLineAppAuth(Context context, String channelId,
            LineAuthenticationParams params) {
        return getLoginIntent(context, channelId, params);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        String token = intent == null ? null : intent.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (token == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null);
        }
        return new LineLoginResult(LineApiResponseCode.SUCCESS, new LineCredential(new LineAccessToken(token)));
    }
}
