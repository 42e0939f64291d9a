/*
 * Stand-in for the Solvilix payment SDK's card form (co.solvilix.android, not served here). There is no gateway here
 * to take a card: the form answers cancelled, with no token, unless a test's own call to answerNextForTest gives the
 * token for the next card; it then answers RESULT_OK with that token under "SolvilixActivity.tokenObject".
 */
package co.solvilix.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import co.solvilix.android.models.Token;

public class CreditCardActivity extends Activity {
    private static Token nextToken;

    /** For tests only: the next card form answers this token, once. */
    public static synchronized void answerNextForTest(Token token) {
        nextToken = token;
    }

    private static synchronized Token takeNextToken() {
        Token token = nextToken;
        nextToken = null;
        return token;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Token token = takeNextToken();
        if (token == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("SolvilixActivity.tokenObject", token));
        }
        finish();
    }
}
