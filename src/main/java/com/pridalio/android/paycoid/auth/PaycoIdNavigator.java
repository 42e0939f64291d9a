/*
 * Static helpers that launch the SDK's screens with startActivityForResult. The auth web view is
 * told what to show through the PARAM_AUTH_ACTION_TYPE extra. Each launch uses a request code from
 * PaycoIdConstants, and results return through the host activity to
 * SessionManager.onActivityResult.
 */
package com.pridalio.android.paycoid.auth;

import android.app.Activity;
import android.content.Intent;

import com.pridalio.android.paycoid.model.user.SimpleToken;

public class PaycoIdNavigator {

    private static final String TAG = PaycoIdNavigator.class.getSimpleName();

    /**
     * REORDER_TO_FRONT brings an existing SimpleLoginActivity to the top of the task instead of
     * stacking a second one.
     */
    protected static void goSimpleLogin(final Activity activity) {
        Intent simpleLoginIntent = new Intent(activity, SimpleLoginActivity.class);
        simpleLoginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // request simple login
        activity.startActivityForResult(simpleLoginIntent, PaycoIdConstants.REQ_CODE_LOGIN);
    }

    protected static void goWebViewLogin(Activity activity) {
        Intent intent = new Intent(activity, AuthWebViewActivity.class);
        intent.putExtra(PaycoIdConstants.PARAM_AUTH_ACTION_TYPE, AuthActionType.LOGIN);

        activity.startActivityForResult(intent, PaycoIdConstants.REQ_CODE_LOGIN);
    }

    protected static void goWebViewJoin(Activity activity) {
        Intent intent = new Intent(activity, AuthWebViewActivity.class);
        intent.putExtra(PaycoIdConstants.PARAM_AUTH_ACTION_TYPE, AuthActionType.JOIN);

        activity.startActivityForResult(intent, PaycoIdConstants.REQ_CODE_JOIN);
    }

    /**
     * Find-id and find-password reuse REQ_CODE_LOGIN, so their results are handled as a login and
     * also clear SessionManager's calling activity.
     */
    protected static void goWebViewFindId(Activity activity) {
        Intent intent = new Intent(activity, AuthWebViewActivity.class);
        intent.putExtra(PaycoIdConstants.PARAM_AUTH_ACTION_TYPE, AuthActionType.FIND_ID);

        activity.startActivityForResult(intent, PaycoIdConstants.REQ_CODE_LOGIN);
    }

    protected static void goWebViewFindPassword(Activity activity) {
        Intent intent = new Intent(activity, AuthWebViewActivity.class);
        intent.putExtra(PaycoIdConstants.PARAM_AUTH_ACTION_TYPE, AuthActionType.FIND_PASSWORD);

        activity.startActivityForResult(intent, PaycoIdConstants.REQ_CODE_LOGIN);
    }

    /**
     * Launches LogoutActivity under REQ_CODE_VIEW_LOGOUT. Its result codes
     * RES_CODE_VIEW_LOGOUT_SUCCESS and RES_CODE_VIEW_LOGOUT_FAIL are translated by SessionManager.
     */
    protected static void viewLogout(final Activity activity) {
        Intent intent = new Intent(activity, LogoutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(PaycoIdConstants.PARAM_AUTH_ACTION_TYPE, AuthActionType.VIEW_LOGOUT);

        activity.startActivityForResult(intent, PaycoIdConstants.REQ_CODE_VIEW_LOGOUT);
    }

    /**
     * Passes the SimpleToken as an extra so the agreement screen can act on that token.
     */
    protected static void goWebViewAgreement(Activity activity, SimpleToken token) {
        Intent intent = new Intent(activity, AuthWebViewActivity.class);
        intent.putExtra(PaycoIdConstants.PARAM_AUTH_ACTION_TYPE, AuthActionType.SERVICE_AGREEMENT);
        intent.putExtra(PaycoIdConstants.PARAM_SIMPLE_TOKEN_OBJECT, token);

        activity.startActivityForResult(intent, PaycoIdConstants.REQ_CODE_AGREEMENT);
    }


}
