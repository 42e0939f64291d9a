/*
 * Tutorial entry screen whose single button starts sign-in: close() either offers the cached SNS
 * account through closeOnThai or runs guest login, depending on FeatureUtil.isHideLogin(). Guest
 * logins report back through onGuestLoginComplete and onGuestLoginError. Token logins go through
 * startLogin, whose EventLoginListener completes the login and asks the presenter, which answers
 * through showFadedOutPayCo. Successes end in MainActivity, alone or under LinkSNSActivity, while
 * failures retry or show delayed popups that lead to DialogSNSActivity. isClick, isGuest, snsToken
 * and the two retry counters are shared across these paths, and onDestroy drops any popup still
 * waiting on the handler.
 */
package com.pridalio.comico.th.ui.activity.popup;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melralin.main.MainActivity;
import com.facebook.appevents.AppEventsLogger;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.interclass.GuestLogin;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.presenter.TutorialActivityContractor;
import com.pridalio.comico.th.presenter.TutorialActivityPresenterImpl;
import com.pridalio.comico.th.ui.activity.DialogSNSActivity;
import com.pridalio.comico.th.ui.activity.linksns.LinkSNSActivity;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.FileUtils;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

import org.json.JSONObject;

public class TutorialActivity extends FragmentActivity implements GuestLogin,
                                                                  DeviceManageDialog.OnDeleteDeviceResultListener,
                                                                  TutorialActivityContractor.TutorialActivityView {

    /**
     * numberRetryLogin counts automatic retries for both guest and token login and is never reset;
     * numberShowNetworkError counts the guest retries chosen from the network error popup.
     */
    private int numberRetryLogin = 0, numberShowNetworkError = 0;
    private boolean isGuest = false;
    private String snsToken;
    /**
     * Blocks repeat presses of the tutorial button while a login is underway; the error paths set
     * it back to false to allow another try.
     */
    private boolean isClick = false;
    private TutorialActivityContractor.TutorialActivityPresenter mTutorialActivityPresenter;

    private final int maxRetryCount = 3;
    /**
     * Posts the delayed error popups; its queue is cleared in onDestroy so that none appears after
     * the activity is gone.
     */
    private Handler handler = new Handler();

    private void hideActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_activity);
        hideActionBar();
        ButterKnife.bind(this);
        DisplayUtil.applyStatusBarTheme(this);
        mTutorialActivityPresenter = new TutorialActivityPresenterImpl(this);
        Utils.ToastAnalyticTrace("AOSVIEW", "TUTORIAL");
        AppEventsLogger logger = AppEventsLogger.newLogger(this, Constant.FACEBOOK_APP_ID);
        logger.logEvent("Activation");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTutorialActivityPresenter != null) {
            mTutorialActivityPresenter.destroy();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.bt_Tutorial)
    public void onClick() {
        if (!isClick) {
            close();
            isClick = true;
        }
    }

    public void close() {
        if (!FeatureUtil.isHideLogin()) {
            closeOnThai();
        } else {
            loginGuestAccount();
        }
    }

    void closeOnThai() {
        // This local snsToken is separate from the field, so the token later used for guest
        // retries is not changed here.
        String snsToken = FileUtils.readFileFromExternalStorage(DialogSNSActivity.CACHE_SNS_TOKEN_DIR,
                                                               "ATConfiguration", false);
        String loginType = FileUtils.readFileFromExternalStorage(DialogSNSActivity.CACHE_SNS_TOKEN_DIR,
                                                                 "LoginType", false);
        // The previous account is offered only when displayLogin is 0, a cached token exists and
        // the cached login type is not GU; otherwise guest login runs instead.
        if (Constant.displayLogin == 0
                && !TextUtils.isEmpty(snsToken) && !loginType.equals("GU")) {
            PopupUtil.showDialog(this, "TYPE_LOGIN_PREVIOUS_ACCOUNT", view -> {
                startLogin(snsToken);
            }, view -> {
                moveLoginScreen();
            });
            PreferenceManager.instance.pref("login.dat")
                    .setBoolean(Constant.PREFERENCE_NEW_USER, true).save();
        } else {
            loginGuestAccount();
        }
    }

    private void loginGuestAccount() {
        isGuest = true;
        // The guest token is kept in the field because onGuestLoginError and the network popup
        // retry with it later.
        snsToken = FileUtils.readFileFromExternalStorage(DialogSNSActivity.CACHE_SNS_TOKEN_DIR, "Configuration",
                true);
        if (!TextUtils.isEmpty(snsToken)) {
            PopupUtil.showDialog(this, FeatureUtil.isHideLogin() ? "TYPE_LOGIN_GUEST_RELOAD_DATA"
                    : "TYPE_LOGIN_PREVIOUS_ACCOUNT", view -> {
                        loginGuestOldAccount(snsToken);
                    }, view -> {
                        // On declining: with login shown, the user is sent to the SNS login screen
                        // as a new guest; with login hidden, a new token is requested instead.
                        if (!FeatureUtil.isHideLogin()) {
                            Utils.setLoginGuestNew(true);
                            moveLoginScreen();
                        } else {
                            Utils.addNewSNSToken(this);
                        }
            });
        } else {
            loginGuestNewAccount();
        }
    }

    private void moveLoginScreen() {
        // Clears the stored access token and sets SNS-only login unless the guest path was taken,
        // then replaces this screen with DialogSNSActivity.
        Utils.setsAccessToken("");
        Utils.setLoginSNSOnly(!isGuest);
        Intent intent = new Intent(this, DialogSNSActivity.class);
        startActivity(intent);
        finish();
    }

    private void loginGuestOldAccount(String token) {
        if (!TextUtils.isEmpty(token)) {
            Utils.setGuestSNSToken(token);
            Utils.processLogin(this);// login
        } else {
            showPopupLoginError();
        }
    }

    private void loginGuestNewAccount() {
        Utils.addNewSNSToken(this);
        PreferenceManager.instance.pref("login.dat")
                .setBoolean(Constant.PREFERENCE_NEW_USER, true).save();
    }

    /**
     * logic onXXX() -> guest login
     */
    @Override
    public void onGuestLoginComplete() {
        // isClick stays true so the button remains inert while the main screen stack starts.
        Utils.setIsFirstLogin(false);
        isClick = true;
        savePref();
        PopupUtil.dismissDialog();
        startMainWithFadedOutWarning();
    }

    private void startMainWithFadedOutWarning() {
        Intent intentMain = getIntentStartMain();
        Intent intentLinkSNS = new Intent(this, LinkSNSActivity.class);
        intentLinkSNS.putExtra("IS_FADEDOUT_PAYCO", false);
        intentLinkSNS.putExtra("IS_VISIBLE_BACK_BUTTON", true);
        // MainActivity is placed under LinkSNSActivity (plus any parent stack declared for it), so
        // LinkSNSActivity shows first with a back button, and going back lands on MainActivity.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intentMain);
        stackBuilder.addNextIntentWithParentStack(intentLinkSNS);
        stackBuilder.startActivities();
    }

    @Override
    public void onGuestLoginError(int code, String msg) {
        isClick = false;
        // With login hidden there is no retry: -1004 and every other code only choose the message
        // of the guest logout dialog.
        if (FeatureUtil.isHideLogin()) {
            Utils.showDialogGuestLogout(this, (code == -1004)
                    ? R.string.cant_retry_load_exist_guest_account : R.string.network_connect_err_msg);
        } else {
            if (code == -1004) {
                showPopupLoginError();
            } else if (++numberRetryLogin < maxRetryCount) {
                loginGuestOldAccount(snsToken);
            } else {
                showNetworkError();
            }
        }
    }

    /******* TOKEN For Device *******/
    @Override
    public void onDeleteSucceed(String token) {
        // After DeviceManageDialog removes a device, login is tried again with the token it
        // returns.
        startLogin(token);
    }

    @Override
    public void onDeleteFailed() {
        showPopupLoginError();
    }

    /******* EVENT LOGIN *******/
    private class EventLoginListener extends EventListener.EventGetLoginResultListener {

        /**
         * The token is kept so that retries and the device dialog can reuse it.
         */
        private final String mAccessToken;

        EventLoginListener(String accessToken) {
            mAccessToken = accessToken;
        }

        @Override
        public void onComplete(String url, JSONObject jsonObject) {
            // A response counts as success only if it has a data key; a null body or a missing key
            // goes to the login error popup.
            if (jsonObject != null) {
                if (jsonObject.has("data")) {
                    isClick = true;
                    Utils.doCompleteLogin(TutorialActivity.this, jsonObject, mAccessToken, false);
                    Utils.setIsFirstLogin(false);
                    savePref();
                    if (mTutorialActivityPresenter != null) {
                        // The presenter decides whether the LinkSNS step is needed and answers
                        // through showFadedOutPayCo.
                        mTutorialActivityPresenter.checkFadedOutPayCo(mAccessToken);
                    }
                } else {
                    showPopupLoginError();
                }
            } else {
                showPopupLoginError();
            }
        }

        @Override
        public void onError(final int code, final String msg) {
            super.onError(code, msg);
            // The rest runs on the UI thread because it shows dialogs and fragments.
            runOnUiThread(() -> {
                switch (code) {
                    // -4013 opens DeviceManageDialog set to delete directly with this token, with
                    // this activity as its result listener, so onDeleteSucceed or onDeleteFailed
                    // follows.
                    case -4013:
                        isClick = false;
                        DebugLog.d("login error msg =" + msg);
                        FragmentManager fm = getSupportFragmentManager();
                        DeviceManageDialog dialogDevice = new DeviceManageDialog();
                        Bundle args = new Bundle();
                        args.putBoolean("direct_delete", true);
                        args.putString("access_token", mAccessToken);
                        dialogDevice.setArguments(args);
                        dialogDevice.setOnDeleteDeviceResultListener(TutorialActivity.this);
                        dialogDevice.show(fm, "devices_dialog_tag");
                        break;
                    case -1004:
                        showPopupLoginError();
                        break;
                    default:
                        // This is the same shared counter that guest retries use, so the third
                        // failure overall shows the network error popup.
                        numberRetryLogin += 1;
                        if (numberRetryLogin < maxRetryCount) {
                            startLogin(mAccessToken);
                        } else {
                            showNetworkError();
                        }
                        break;
                }
            });
        }
    }

    /******* START LOGIN *******/
    private void startLogin(String accessToken) {
        if (!TextUtils.isEmpty(accessToken)) {
            Utils.setLogin(accessToken, new EventLoginListener(accessToken));
        } else {
            showPopupLoginError();
        }
    }

    private void showPopupLoginError() {
        isClick = false;
        Utils.setLoginSNSOnly(!isGuest);
        // The popup appears after one second; pressing OK goes to the SNS login screen.
        handler.postDelayed(() -> {
            PopupUtil.getDialog(this, R.string.login_existed_with_invalid_token_error,
                    R.string.ok_th, (dialog, which) -> {
                        moveLoginScreen();
                    });
        }, 1000L);
    }

    private void showNetworkError() {
        isClick = false;
        handler.postDelayed(() -> {
            PopupUtil.showDialog(this, isGuest ? "TYPE_LOGIN_NETWORK_ERROR_GUEST" :
                            "TYPE_LOGIN_NETWORK_ERROR_SNS", view -> {
                if (isGuest) {
                    // For guests, the retry button tries the cached token up to three more times
                    // before falling back to the login screen; the other button finishes the
                    // activity.
                    if (numberShowNetworkError < maxRetryCount) {
                        numberShowNetworkError += 1;
                        loginGuestOldAccount(snsToken);
                    } else {
                        moveLoginScreen();
                    }
                } else {
                    moveLoginScreen();
                }
            }, view -> {
                finish();
            });
        }, 1000L);
    }

    @Override
    public void showFadedOutPayCo(boolean isNeedFadedOut) {
        isClick = false;
        // When needed, LinkSNSActivity opens with IS_FADEDOUT_PAYCO true and request code 1012;
        // onActivityResult starts MainActivity only on RESULT_OK.
        if (isNeedFadedOut) {
            //show linksns activity
            Intent intent = new Intent(this, LinkSNSActivity.class);
            intent.putExtra("IS_FADEDOUT_PAYCO", true);
            startActivityForResult(intent, 1012);
        } else {
            startMainWithFadedOutWarning();
        }
    }

    private void startMain() {
        Intent intent = getIntentStartMain();
        startActivity(intent);
    }

    /**
     * NO_ANIMATION and CLEAR_TOP are set, and this activity's own launch extras are copied over so
     * that MainActivity receives them too.
     */
    private Intent getIntentStartMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1012:
                if (resultCode == RESULT_OK) {
                    startMain();
                }
                break;
        }
    }
    private void savePref() {
        // Writes viewTotorial as false to setting.dat after each successful login.
        PreferenceManager.instance.pref("setting.dat").setBoolean("viewTotorial", false).save();
    }

    /**
     * Back is ignored; the screen ends through the login flow or through the network popup's
     * finish button.
     */
    @Override
    public void onBackPressed() {
    }
}
