/*
 * Stand-in for the LINE SDK's login screen (com.linecorp.linesdk, not served): it answers at once, cancelled, unless
 * a test's own call to answerNextForTest gives the access token of the next login; it then answers RESULT_OK with it.
 */
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LineLoginActivity extends Activity {
    private static String nextAccessToken;

    /** For tests only: the next login answers this access token, once. */
    public static synchronized void answerNextForTest(String accessToken) {
        nextAccessToken = accessToken;
    }

    private static synchronized String takeNextAccessToken() {
        String token = nextAccessToken;
        nextAccessToken = null;
        return token;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = takeNextAccessToken();
        if (token == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, token));
        }
        finish();
    }
}
