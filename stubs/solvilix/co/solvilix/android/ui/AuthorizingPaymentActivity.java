/*
 * Stand-in for the Solvilix payment SDK's authorizing page (co.solvilix.android, not served here), which shows the
 * bank's page at "AuthorizingPaymentURLVerifier.authorizedURL" until it returns to one of the expected return URLs.
 * There is no bank here: the page answers cancelled unless a test's own call to authorizeNextForTest lets the next
 * one come back; it then answers RESULT_OK with the URLs it was given. Whether the bill is paid is still up to the
 * backend, which the app asks next.
 */
package co.solvilix.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AuthorizingPaymentActivity extends Activity {
    private static boolean authorizeNext;

    /** For tests only: the next authorizing page comes back, once. */
    public static synchronized void authorizeNextForTest() {
        authorizeNext = true;
    }

    private static synchronized boolean takeAuthorizeNext() {
        boolean authorize = authorizeNext;
        authorizeNext = false;
        return authorize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (takeAuthorizeNext()) {
            setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
