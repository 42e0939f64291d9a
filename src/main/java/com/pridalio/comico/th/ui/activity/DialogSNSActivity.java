/*
 * Dialog form of the SNS login screen, with an empty startComicoRegister. Its LINE button records
 * an analytics event and clears loginGuest.
 */
package com.pridalio.comico.th.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.utils.Utils;

public class DialogSNSActivity extends SNSBaseActivity {

    @Override
    protected void startComicoRegister(String idToken) {}

    @OnClick(R.id.line_login_button)
    public void onLineLogin() {
        setCurrentLoginMethod("Line");
        String actName = "";
        // A hidden skip button logs AOS_CLK_LOGINAGAIN, a skip label equal to cancel_eng logs
        // AOS_CLK_LOGIN, and any other label logs AOS_CLK_LOGINGUIDE.
        if (btnSkip.getVisibility() == View.GONE) {
            actName = "AOS_CLK_LOGINAGAIN";
        } else {
            if (getString(R.string.cancel_eng).equals(btnSkip.getText().toString())) {
                actName = "AOS_CLK_LOGIN";
            } else {
                actName = "AOS_CLK_LOGINGUIDE";
            }
        }
        Utils.ToastAnalyticTrace(actName, "LINE");
        loginGuest = false;
    }
}
