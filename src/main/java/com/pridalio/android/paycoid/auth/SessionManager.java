/*
 * Public entry point for login, join, find-id, find-password and the logout variants. Flows that
 * open a screen store the caller's listener in sessionStatusCallback and start the screen via
 * PaycoIdNavigator. The host activity must forward its onActivityResult to this same instance,
 * which maps request and result codes to listener calls. Session queries delegate to
 * PaycoIdInstance and return an empty string when not logged in. The configuration and the calling
 * activity are static and shared across instances.
 */
package com.pridalio.android.paycoid.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.pridalio.android.paycoid.OnLoginListener;
import com.pridalio.android.paycoid.OnLogoutListener;
import com.pridalio.android.paycoid.OnPreLogoutListener;
import com.pridalio.android.paycoid.PaycoIdError;
import com.pridalio.android.paycoid.PaycoIdManagerConfiguration;
import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.account.AccountHelper;
import com.pridalio.android.paycoid.log.InLogger;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.log.NeloLogger;

public class SessionManager {
    private static final String TAG = SessionManager.class.getSimpleName();

    /**
     * Static, so a value set through any SessionManager is visible to
     * getPaycoIdManagerConfiguration everywhere in the package.
     */
    private static PaycoIdManagerConfiguration paycoIdManagerConfiguration;

    /**
     * Listeners live on the instance, so only the SessionManager that started a flow can deliver
     * its result.
     */
    public SessionStatusCallback sessionStatusCallback = new SessionStatusCallback();

    /**
     * Set only by login and cleared when a REQ_CODE_LOGIN result arrives.
     */
    private static Activity callingActivity = null;

    public void setPaycoIdManagerConfiguration(PaycoIdManagerConfiguration paycoIdManagerConfiguration) {
        SessionManager.paycoIdManagerConfiguration = paycoIdManagerConfiguration;
    }

    static PaycoIdManagerConfiguration getPaycoIdManagerConfiguration() {
        return paycoIdManagerConfiguration;
    }

    public static Activity getCallingActivity() {
        return  callingActivity;
    }

    /**
     * Shows the simple login screen when simple accounts are stored on the device; otherwise shows
     * the web view login.
     */
    public void login(Activity activity, OnLoginListener onLoginListener) {
        callingActivity = activity;
        initCheckParams(activity, onLoginListener);
        this.sessionStatusCallback.onLoginListener = onLoginListener;

        if (AccountHelper.isExistSimpleAccounts()) {
            PaycoIdNavigator.goSimpleLogin(activity);
        } else {
            PaycoIdNavigator.goWebViewLogin(activity);

        }
    }

    public void join(Activity activity, OnLoginListener onLoginListener) {
        initCheckParams(activity, onLoginListener);
        this.sessionStatusCallback.onLoginListener = onLoginListener;
        PaycoIdNavigator.goWebViewJoin(activity);
    }

    public void findId(Activity activity, OnLoginListener onLoginListener) {
        initCheckParams(activity, onLoginListener);
        this.sessionStatusCallback.onLoginListener = onLoginListener;
        PaycoIdNavigator.goWebViewFindId(activity);
    }

    public void findPassword(Activity activity, OnLoginListener onLoginListener) {
        initCheckParams(activity, onLoginListener);
        this.sessionStatusCallback.onLoginListener = onLoginListener;
        PaycoIdNavigator.goWebViewFindPassword(activity);
    }

    public void logout(OnLogoutListener onLogoutListener) {
        if (onLogoutListener == null) {
            Logger.e(TAG, "OnLogoutListener can't be null");
            return;
        }

        PaycoIdInstance.getInstance().doLogoutByApi(onLogoutListener);
    }

    /**
     * Returns early without starting the screen if the listener or activity is null or no one is
     * logged in. A null onPreLogoutListener leaves any previously stored one in place.
     */
    public void viewLogout(Activity activity, OnLogoutListener onLogoutListener, OnPreLogoutListener onPreLogoutListener) {
        if (onLogoutListener == null) {
            Logger.e(TAG, "onLogoutListener can't be null");
            return;
        }

        if (activity == null) {
            Logger.e(TAG, "You must initialize the PaycoIdManager instance with you current Activity.");
            return;
        }

        if (PaycoIdInstance.getInstance().isLogin() == false) {
            Logger.e(TAG, "You are not logged in before calling viewLogout() method");
            return;
        }

        if (onPreLogoutListener != null) {
            this.sessionStatusCallback.onPreLogoutListener = onPreLogoutListener;
        }

        this.sessionStatusCallback.onLogoutListener = onLogoutListener;
        PaycoIdNavigator.viewLogout(activity);
    }

    /**
     * Same null check as logout, but revokes the token through the easy-login path.
     */
    public void logoutByEasy(final OnLogoutListener onLogoutListener) {
        if (onLogoutListener == null) {
            Logger.e(TAG, "OnLogoutListener can't be null");
            return;
        }

        PaycoIdInstance.getInstance().doLogoutByEasy(onLogoutListener);
    }

    /**
     * Returns "" unless both the token and the id are non-blank.
     */
    public String getAccessToken() {
        return PaycoIdInstance.getInstance().isLogin() ? PaycoIdInstance.getInstance().getAccessToken() : "";
    }

    public String getLoginId() {
        return PaycoIdInstance.getInstance().isLogin() ? PaycoIdInstance.getInstance().getId() : "";
    }

    /**
     * Only logs a problem. Its early returns do not stop the caller, which proceeds to launch the
     * screen anyway.
     */
    private void initCheckParams(Activity activity, OnLoginListener onLoginListener) {
        if (onLoginListener == null) {
            Logger.e(TAG, "OnLoginListener can't be null.");
            return;
        }

        if (activity == null) {
            Logger.e(TAG, "You must initialize the PaycoIdManager instance with you current Activity");
            return;
        }
    }

    /**
     * Always returns true, including for unrelated request codes and after an exception.
     * Exceptions such as a null listener are caught and logged. For example, requestCode 101 with
     * RESULT_OK (-1) calls onLogin, while resultCode RES_CODE_JOIN_FAIL (202) calls onFail with
     * the join failure message.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        InLogger.d(TAG, "[onActivityResult]requestCode:" + requestCode + "|resultCode=" + resultCode);

        try {
            switch (requestCode) {
                case PaycoIdConstants.REQ_CODE_LOGIN:
                case PaycoIdConstants.REQ_CODE_JOIN:
                    // Only login results clear callingActivity; join leaves it untouched.
                    if (requestCode == PaycoIdConstants.REQ_CODE_LOGIN) {
                        clean();
                    }
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            this.sessionStatusCallback.onLoginListener.onLogin();
                            break;
                        case PaycoIdConstants.RES_CODE_LOGIN_FAIL:
                            this.sessionStatusCallback.onLoginListener.onFail(makePaycoIdError(activity, R.string.com_pridalio_android_paycoid_auth_login_fail_msg));
                            break;
                        case PaycoIdConstants.RES_CODE_JOIN_FAIL:
                            this.sessionStatusCallback.onLoginListener.onFail(makePaycoIdError(activity, R.string.com_pridalio_android_paycoid_auth_join_fail_msg));
                            break;
                        // Other result codes, such as RESULT_CANCELED (0), trigger no listener
                        // call.
                        default:

                    }
                    return true;

                case PaycoIdConstants.REQ_CODE_VIEW_LOGOUT:
                    switch (resultCode) {
                        case PaycoIdConstants.RES_CODE_VIEW_LOGOUT_SUCCESS:
                            this.sessionStatusCallback.onLogoutListener.onLogout();
                            break;
                        case PaycoIdConstants.RES_CODE_VIEW_LOGOUT_FAIL:
                            this.sessionStatusCallback.onLogoutListener.onFail(makePaycoIdError(activity, R.string.com_pridalio_android_paycoid_auth_logout_fail_msg));
                            break;
                        default:
                            break;
                    }
                    return true;

                default:
            } // end of switch

            return true;
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            NeloLogger.error(TAG, "SessionManager onActivityResult() error:" + e.getMessage());
        }
        return true;
    }

    /**
     * Builds a PaycoIdError from a string resource.
     */
    private PaycoIdError makePaycoIdError(Activity activity, int id) {
        Resources resource = activity.getResources();
        return new PaycoIdError(resource.getString(id));
    }

    /**
     * Drops the static activity reference.
     */
    private void clean() {
        callingActivity = null;
    }

    /**
     * Inner class holding the listeners for the flow in progress; its fields are package-private.
     * After a reset method runs, a later result hits a null listener, which onActivityResult
     * catches and logs.
     */
    public class SessionStatusCallback {
        OnLoginListener onLoginListener = null;
        OnLogoutListener onLogoutListener = null;
        OnPreLogoutListener onPreLogoutListener = null;

        public void resetOnLoginListener() {
            this.onLoginListener = null;
        }

        public void resetOnLogoutListener() {
            this.onLogoutListener = null;
        }

        public void resetOnPreLogoutListener() {
            this.onPreLogoutListener = null;
        }
    }

}
