/*
 * Builds its layout in code: a vertical column holding the current id from PaycoIdInstance and a
 * confirm button. A tap shows the processing dialog and calls doLogoutByApi. The listener's
 * success or failure then picks the result code passed to doPostActions.
 */
package com.pridalio.android.paycoid.auth;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.pridalio.android.paycoid.OnLogoutListener;
import com.pridalio.android.paycoid.PaycoIdError;
import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.util.ProgressDialogHelper;
import com.pridalio.android.paycoid.widget.PaycoIdButtonView;
import com.pridalio.android.paycoid.widget.PaycoIdTextLogoutView;

/**
 * Shows the signed-in id with a logout button; the logout goes through the logout API and the
 * screen ends with RES_CODE_VIEW_LOGOUT_SUCCESS or RES_CODE_VIEW_LOGOUT_FAIL.
 */
public class LogoutActivity extends AuthBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        PaycoIdTextLogoutView idView = new PaycoIdTextLogoutView(this);
        // The id is read once, at creation, and is not refreshed while the screen stays open.
        idView.setIdText(PaycoIdInstance.getInstance().getId());
        root.addView(idView);
        PaycoIdButtonView logoutButton = new PaycoIdButtonView(this);
        logoutButton.setText(getString(R.string.com_pridalio_android_paycoid_confirm));
        logoutButton.setButtonClickListener(new PaycoIdButtonView.ButtonClickListener() {
            @Override
            public void onClicked() {
                logout();
            }
        });
        root.addView(logoutButton);
        setContentView(root);
    }

    private void logout() {
        // The dialog appears before the API call starts, so it covers the whole wait for either
        // callback.
        ProgressDialogHelper.showProcessingDialog(this);
        PaycoIdInstance.getInstance().doLogoutByApi(new OnLogoutListener() {
            @Override
            public void onLogout() {
                doPostActions(PaycoIdConstants.RES_CODE_VIEW_LOGOUT_SUCCESS);
            }

            @Override
            public void onFail(PaycoIdError e) {
                doPostActions(PaycoIdConstants.RES_CODE_VIEW_LOGOUT_FAIL);
            }
        });
    }
}
