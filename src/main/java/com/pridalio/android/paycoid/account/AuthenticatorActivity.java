/*
 * Account-authenticator screen that shows no UI of its own. On creation it hands off to the web
 * login activity with the simple-account action type when AccountHelper allows another account, or
 * else shows a limit toast; it finishes in both cases.
 */
package com.pridalio.android.paycoid.account;

import android.accounts.AccountAuthenticatorActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.auth.AuthActionType;
import com.pridalio.android.paycoid.auth.AuthWebViewActivity;
import com.pridalio.android.paycoid.widget.PaycoIdToast;

public class AuthenticatorActivity extends AccountAuthenticatorActivity {
    private static final String TAG = AuthenticatorActivity.class.getSimpleName();
    
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        /*
         * Open the web view for adding a simple account, if another one may be added.
         */
        goWebViewSimpleAccount();
    }
    
    private void goWebViewSimpleAccount() {
        if (AccountHelper.isPossibleAddSimpleAccount()) {
            Intent intent = new Intent(this, AuthWebViewActivity.class);

            // The web view starts in a new task and clears any task it would otherwise join, so it
            // does not stack on this short-lived screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Pass the action type to the web view.
            intent.putExtra("authActionType", AuthActionType.SIMPLE_ACCOUNT);

            startActivity(intent);
            finish();
        } else {
            PaycoIdToast.makeText(this,
                    getResources().getString(R.string.com_pridalio_android_paycoid_account_manager_error_max_simple_id),
                    Toast.LENGTH_LONG).show();
            finish();
        }
    }

}
