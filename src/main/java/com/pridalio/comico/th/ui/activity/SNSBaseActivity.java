/*
 * Runs the sign-in screen, where a user picks Facebook, Google, a guest login through the skip
 * button, or a login result arriving under REQUEST_LOGIN. Each provider path puts the provider
 * token into a map of snsCd and snsToken and sends it through Utils.setLoginSocial to
 * requestTokenListener. On success that listener saves the returned token as the temporary access
 * token and calls startLogin, whose EventLoginListener finishes the login and then opens the main
 * screen, the link-SNS screen, the presenter check, registration or the device dialog. The fields
 * loginGuest, isChangingAccount, mPaused and the pending error are shared across these callbacks,
 * and subclasses supply startComicoRegister.
 */
package com.pridalio.comico.th.ui.activity;

import android.accounts.AccountManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melralin.main.MainActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.interclass.GuestLogin;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.presenter.SNSBaseActivityContractor;
import com.pridalio.comico.th.presenter.SNSBaseActivityPresenterImpl;
import com.pridalio.comico.th.ui.activity.linksns.LinkSNSActivity;
import com.pridalio.comico.th.ui.activity.popup.DeviceManageDialog;
import com.pridalio.comico.th.ui.setting.RegistrationBaseActivity;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.FileUtils;
import com.pridalio.comico.th.utils.PlatformUtils;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract because startComicoRegister is left to subclasses. The class is also the callback
 * target for Google connection failures, device deletion results, guest login results and the
 * presenter's view calls.
 */
public abstract class SNSBaseActivity extends FragmentActivity implements
        GoogleApiClient.OnConnectionFailedListener,DeviceManageDialog.OnDeleteDeviceResultListener,
        GuestLogin, SNSBaseActivityContractor.SNSBaseActivityView {
    /**
     * Latest provider token, set on Facebook success and in requestProfileInfo, where any
     * "|isLink" suffix is kept. It starts empty, and the local variable of the same name in the
     * REGISTER_START branch hides it there.
     */
    protected String snsToken = "";
    private LoginButton mFacebookLoginButton;
    @BindView(R.id.bt_close) ImageView bt_close;
    @BindView(R.id.skip_button) protected TextView btnSkip;
    @BindView(R.id.gg_login_button) protected ImageView mGGLoginButton;
    @BindView(R.id.user_before_login)
    View user_before_login;
    private SignInButton mGoogleLoginButton;
    private GoogleApiClient mGoogleApiClient;
    private CallbackManager callbackManager;
    private View mLoadingLayout;

    private SNSBaseActivityContractor.SNSBaseActivityPresenter snsBaseActivityPresenter;

    /**
     * Must be set before RetrieveTokenTask runs, because the task reads the account email from it
     * on a background thread.
     */
    private GoogleSignInAccount mAccountInfo;
    /**
     * Request codes dispatched in onActivityResult must stay distinct. RetrieveTokenTask passes
     * REQ_SIGN_IN_REQUIRED for the recoverable-auth intent, so that result lands in the
     * REQ_SIGN_IN_REQUIRED branch.
     */
    public static final int RC_SIGN_IN = 9001;
    public static final int RC_SIGN_IN_LINE = 9002;
    public static final int REQ_SIGN_IN_REQUIRED = 1;

    public static final String CACHE_SNS_TOKEN_DIR =
            ComicoApplication.getInstance().getString(R.string.dir_cache_uuid_guest);
    /**
     * Used both as the request code for RegistrationBaseActivity and as the result code this
     * activity passes to setResult when that registration returns.
     */
    public static final int REGISTER_START = 911;

    /**
     * True only on the skip-button path. It decides whether login errors just show a popup and
     * cancel, or are routed by error code. It also decides whether the cancel toast appears, and
     * it is passed to Utils.doCompleteLogin.
     */
    protected boolean loginGuest;

    private String currentLoginMethod = "";

    /**
     * Starts true, so an error raised before the first onResume is stored and shown by onResume
     * instead of being dropped.
     */
    private boolean mPaused = true;
    private boolean mPendingShowErrorDialog = false;
    private String mPendingShowErrorString = null;
    public static final String ACCESS_TOKEN_SNS = "access_token_sns";
    /**
     * Read once in initInstances. Later checks use this copy instead of Utils, because finish()
     * resets the shared change-account flag to false.
     */
    private boolean isChangingAccount;
    /**
     * Set when a REQUEST_FADED_OUT_PAYCO result returns. After that the skip button no longer just
     * closes the screen, even when an access token exists.
     */
    private boolean comeBackFromFadedOut;
    public static final int REQUEST_FADED_OUT_PAYCO = 1012;
    public static final int REQUEST_LOGIN = 100;
    public static final int REQUEST_LOGIN_PROFILE = 102;
    private final String NEO_ID_SNS_TOKEN_SECRECT = "snsTokenSecret";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_sns);
        DisplayUtil.applyStatusBarTheme(this);
        ButterKnife.bind(this);
        snsBaseActivityPresenter = new SNSBaseActivityPresenterImpl(this);
        initInstances();
        Utils.ToastAnalyticTrace("AOSVIEW","");
    }

    /**
     * Chooses the skip button's label: the cancel text while an account change is in progress,
     * otherwise the continue-as-guest text.
     */
    private int getBackIconResId() {
        return Utils.getChangeAccount() ? R.string.cancel_eng : R.string.continue_as_guest;
    }

    /**
     * Called from onCreate after ButterKnife.bind, because it uses the bound views btnSkip,
     * bt_close and mGGLoginButton.
     */
    protected void initInstances() {
        mLoadingLayout = findViewById(R.id.loading_layout);

        // Initialize GUI
        PreferenceManager.instance.pref("setting.dat").setBoolean("viewTotorial", false).save();
        btnSkip.setText(getBackIconResId());
        boolean kickedServer = Utils.isKickedFromServer();
        boolean isChangeAccount = Utils.getChangeAccount();
        isChangingAccount = isChangeAccount;
        bt_close.setVisibility(isChangeAccount ? View.VISIBLE : View.GONE);
        // A user kicked by the server loses the skip button, so a provider login is the only way
        // forward.
        btnSkip.setVisibility(kickedServer ? View.GONE : View.VISIBLE);
        boolean isGGServiceAvailable = PlatformUtils.isGoogleServiceAvailable(this);
        // Without Google services the button only gets a faded image. It stays clickable, and
        // onClick then shows an information dialog instead of signing in.
        mGGLoginButton.setImageResource(isGGServiceAvailable ? R.drawable.guest_login_gg
                : R.drawable.guest_login_gg_faded);
        // On a Huawei device without Google services, mGoogleApiClient and mGoogleLoginButton stay
        // null. The Google click branch checks service availability before touching the client,
        // and onStop checks for null.
        if (ComicoApplication.getInstance().isHuaweiDevice() && !isGGServiceAvailable) {
            // Google sign-in is not set up on Huawei devices without Google services
        } else {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail().requestProfile().build();
            // Auto-manage with client id 0 ties the connection to this activity's lifecycle and
            // sends unresolved failures to onConnectionFailed. onStop undoes both.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addOnConnectionFailedListener(this)
                    .enableAutoManage(this, 0, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();

            mGoogleLoginButton = findViewById(R.id.gg_login_button_lib);
            mGoogleLoginButton.setSize(SignInButton.SIZE_STANDARD);
            mGoogleLoginButton.setScopes(gso.getScopeArray());
        }
        // init facebook
        mFacebookLoginButton = findViewById(R.id.fb_login_button_lib);
        // The Facebook callbacks fire only because onActivityResult forwards every result to this
        // manager before its own switch.
        callbackManager = CallbackManager.Factory.create();
        mFacebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                showLoading();
                // Example: a Facebook token "t" becomes {snsCd=facebook, snsToken=t}.
                // Utils.setLoginSocial answers through requestTokenListener, which stores the
                // returned token and calls startLogin with it.
                snsToken = loginResult.getAccessToken().getToken();
                Map<String, String> params = new HashMap<>();
                params.put("snsCd", "facebook");
                params.put("snsToken", loginResult.getAccessToken().getToken());
                Utils.setLoginSocial(params, requestTokenListener);
                // The login type stored here is read back in EventLoginListener, where only "NE"
                // goes to the presenter check.
                Utils.setLoginType("FB");
            }

            @Override
            public void onCancel() {
                setCancelLoginSNS();
            }

            @Override
            public void onError(FacebookException error) {
                setCancelLoginSNS();
            }
        });

        // resume a login whose token was already received
        if (!TextUtils.isEmpty(Utils.getTempAccessToken())) {
            startLogin(Utils.getTempAccessToken());
        }
    }

    /**
     * Receives a Google access token from RetrieveTokenTask or from the recoverable-auth result.
     * Example: "abc|isLink" leaves snsToken as "abc|isLink", but "abc" is sent. A null token
     * throws at contains, and the catch then runs setCancelLoginSNS.
     */
    private void requestProfileInfo(final String accessToken) {
        try {
            Utils.setLoginType("GG");
            showLoading();
            snsToken = accessToken;
            String gooleToken = accessToken;
            if (accessToken.contains("|isLink")) {
                gooleToken = snsToken.replace("|isLink", "");
            }
            DebugLog.d("google result");
            Map<String, String> params = new HashMap<>();
            params.put("snsCd", "google");
            params.put("snsToken", gooleToken);
            Utils.signOutGG(mGoogleApiClient);
            Utils.setLoginSocial(params, requestTokenListener);
        } catch (Exception e) {
            setCancelLoginSNS();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.stopAutoManage(this);
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        // A deferred error is shown once, and its dismiss button hides the loading view. Both
        // pending fields are then cleared, whether or not a dialog was shown.
        if (mPendingShowErrorDialog && mPendingShowErrorString != null) {
            PopupUtil.getDialogOK(this, mPendingShowErrorString, (dialog, which) -> {
                hideLoading();
            });
        }
        mPendingShowErrorDialog = false;
        mPendingShowErrorString = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * ButterKnife sends clicks on every listed view here. An id with no matching case does
     * nothing.
     */
    @OnClick({R.id.fb_login_button, R.id.gg_login_button, R.id.terms_btn, R.id.privacy_btn, R.id.skip_button, 2131363511, R.id.bt_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_close: {
                onBackPressed();
                break;
            }
            case R.id.fb_login_button: {
                setCurrentLoginMethod("Facebook");
                loginGuest = false;
                // Ends any current Facebook session first, because the library LoginButton acts as
                // a logout when a session exists. The hidden library button is then clicked to
                // start a new login.
                disconnectFromFacebook();
                mFacebookLoginButton.performClick();
                Utils.ToastAnalyticTrace("AOS_CLK_LOGIN","FUNCTION","LOGIN","FACEBOOK");
                break;
            }
            case R.id.gg_login_button: {
                if (PlatformUtils.isGoogleServiceAvailable(this)) {
                    setCurrentLoginMethod("Google");
                    loginGuest = false;
                    // A completed silent sign-in means a cached Google account exists. Access is
                    // revoked first, and only in the revoke callback is the client reconnected and
                    // the sign-in intent started, so the old grant is gone before the chooser
                    // opens.
                    if (Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient).isDone()) {
                        PendingResult<Status> aRevokeResult = Auth.GoogleSignInApi
                                .revokeAccess(mGoogleApiClient);
                        aRevokeResult.setResultCallback(status -> {
                            mGoogleApiClient.connect();
                            signIn();
                        });
                    } else {
                        signIn();
                    }
                } else {
                    PopupUtil.showDialogOKNotFinish(this, "", getString(R.string.huawei_no_gg_info));
                }

                Utils.ToastAnalyticTrace("AOS_CLK_LOGIN","FUNCTION","LOGIN","GOOGLE");
                break;
            }
            case R.id.privacy_btn: {
                // privacy
                Utils.ToastAnalyticTrace("AOS_CLK_LOGIN","LOGIN","PRIVACY");
                Utils.openWebBrowser(this, false);
                break;
            }
            case R.id.terms_btn: {
                // Terms Conditions
                Utils.ToastAnalyticTrace("AOS_CLK_LOGIN","LOGIN","TERM");
                Utils.openWebBrowser(this, true);
                break;
            }
            case R.id.skip_button: {
                // Already logined and click skip button, finish this screen.
                if (!TextUtils.isEmpty(Utils.getAccessToken()) && !comeBackFromFadedOut) {
                    finish();
                } else {
                    loginGuest = true;
                    // Both flags are cleared before a fresh guest token is requested, so the next
                    // skip falls into the cached-token branch.
                    if (Utils.getLoginSNSOnly() || Utils.getLoginGuestNew()) {
                        Utils.setLoginSNSOnly(false);
                        Utils.setLoginGuestNew(false);

                        addNewSNSToken();
                    } else {
                        final String dir = CACHE_SNS_TOKEN_DIR;
                        // The guest token is read from the app's own files, the login type from the
                        // external-storage cache directory.
                        final String guestSNSToken = FileUtils.readFileFromExternalStorage(dir, "Configuration", true);
                        final String loginType = FileUtils.readFileFromExternalStorage(dir, "LoginType", false);

                        // check current snstoken is link ?
                        if (!TextUtils.isEmpty(guestSNSToken) && !guestSNSToken.contains("|isLink") && loginType.equals("GU")) {
                            PopupUtil.showDialog(this,
                                    "TYPE_LOGIN_GUEST_CONFIRM",
                                    confirmView -> {
                                        Utils.setGuestSNSToken(guestSNSToken);
                                        processLogin();
                                    },
                                    cancelView -> addNewSNSToken());
                        } else {
                            addNewSNSToken();
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Passes this activity as the GuestLogin callback. onGuestLoginComplete or onGuestLoginError
     * later hides the loading view shown here, and the new-user flag is saved at the same time.
     */
    private void addNewSNSToken() {
        showLoading();
        Utils.addNewSNSToken(this);
        PreferenceManager.instance.pref("login.dat").setBoolean(Constant.PREFERENCE_NEW_USER, true).save();
    }

    /**
     * Offline, error code -200 goes through showErrorPopup, which maps it to a message and defers
     * it if the activity is paused.
     */
    private void processLogin() {
        if (NetworkManager.hasInternetConnection()) {
            showLoading();
            Utils.processLogin(this);
        } else {
            showErrorPopup(-200);
        }
    }

    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code so the Facebook callback registered in initInstances can
        // react. The switch below handles the app's own codes.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RC_SIGN_IN: {
                // A null result, which can come from null data, ends in setCancelLoginSNS through
                // handleGoogleSignInResult.
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleGoogleSignInResult(result);
                break;
            }
            case REQ_SIGN_IN_REQUIRED: {
                if (resultCode == RESULT_OK) {
                    // This is the return from the Google consent screen launched by
                    // RetrieveTokenTask. The granted token arrives in the KEY_AUTHTOKEN extra.
                    Bundle bundle = data.getExtras();

                    // Get account information
                    if (bundle != null) {
                        requestProfileInfo(bundle.getString(AccountManager.KEY_AUTHTOKEN));
                    }
                } else {
                    setCancelLoginSNS();
                }
                break;
            }
            case REGISTER_START: {
                if (data != null) {
                    // Returning from registration retries the whole login with the token the
                    // registration screen hands back. A null data intent ignores the result.
                    final String snsToken = data.getStringExtra(ACCESS_TOKEN_SNS);
                    DebugLog.e("accessToken result sns");
                    setResult(REGISTER_START);
                    startLogin(snsToken);
                }
                break;
            }
            case REQUEST_LOGIN: {
                // Example: "xyz|isLink" becomes "xyz", which is URL-encoded and sent as snsCd
                // "neid" with login type "NE". A null extra is sent as an empty string.
                if (resultCode == RESULT_OK) {
                    showLoading();
                    String accessToken = data.getStringExtra(ACCESS_TOKEN_SNS);
                    if (accessToken != null) {
                        if (accessToken.contains("|isLink")) {
                            accessToken = accessToken.replace("|isLink", "");
                        }
                    } else {
                        accessToken = "";
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("snsCd", "neid");
                    params.put("snsToken", Utils.encodeUrlString(accessToken));
                    Utils.setLoginType("NE");
                    Utils.setLoginSocial(params, requestTokenListener);

                } else {
                    setCancelLoginSNS();
                }
                break;
            }
            case REQUEST_FADED_OUT_PAYCO: {
                // The screen moves on to main only when the link screen returns OK outside an
                // account change. Otherwise it stays, and comeBackFromFadedOut changes how skip
                // behaves.
                comeBackFromFadedOut = true;
                boolean check = resultCode == RESULT_OK && !isChangingAccount;
                if (check) {
                    startMain();
                }
                break;
            }
        }

        if (requestCode == 998) {

        } else {
            // Unsupported Request
            DebugLog.v("LINELOGIN", "Unsupported Request");
        }
    }

    /**
     * On success the account is stored, and the token fetch runs on the thread pool because
     * GoogleAuthUtil.getToken blocks. Any failure, or a null result, cancels.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                mAccountInfo = result.getSignInAccount();
                showLoading();
                new RetrieveTokenTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                setCancelLoginSNS();
            }
        } else {
            setCancelLoginSNS();
        }
    }

    @Override
    public void onGuestLoginError(int error, String msg) {
        hideLoading();
        showErrorPopup(error);
        setCancelLoginSNS();
    }

    @Override
    public void onGuestLoginComplete() {
        hideLoading();
        setResult(RESULT_OK);
        startMainWithFadedOutWarning();
    }


    @Override
    public void showFadedOutPayCo(boolean isFadedOutPayCo, boolean isFadedOutPayCoAlreadyLinked) {
        Intent intent = getIntentLinkSNS(isFadedOutPayCo, isFadedOutPayCoAlreadyLinked);
        startActivityForResult(intent, REQUEST_FADED_OUT_PAYCO);

        if (!isFadedOutPayCo || isChangingAccount) {
            finish();
        }
    }

    /**
     * Keeps the token it was created with, because startLogin is called with tokens from several
     * sources. The error codes that open registration or the device dialog need that same token.
     */
    private class EventLoginListener extends EventListener.EventGetLoginResultListener {
        private String mAccessToken;

        EventLoginListener(String accessToken) {
            mAccessToken = accessToken;
        }

        @Override
        public void onComplete(String accessToken, JSONObject object) {
            showLoading();
            DebugLog.e("call back login add info");
            // Only a response holding "data" counts as a finished login. Any other response just
            // hides the loading view.
            if (object != null && object.has("data")) {
                hideLoading();
                Utils.doCompleteLogin(SNSBaseActivity.this, object, mAccessToken, loginGuest);

                setResult(RESULT_OK);
                if (snsBaseActivityPresenter != null) {
                    // For "NE" logins, navigation is left to the presenter's check. For other
                    // logins during an account change, the link screen opens with its back button
                    // and this screen finishes.
                    if (Utils.getLoginType().equals("NE")) {
                        snsBaseActivityPresenter.checkPayCoAlreadyLinked(mAccessToken);
                    } else {
                        if (isChangingAccount) {
                            Intent intent = getIntentLinkSNS(false, true);
                            startActivityForResult(intent, REQUEST_FADED_OUT_PAYCO);
                            finish();
                        } else {
                            startMainWithFadedOutWarning();
                        }
                    }
                }
            } else {
                hideLoading();
            }
        }

        @Override
        public void onError(final int code, final String msg) {
            super.onError(code, msg);
            // May be called off the main thread, so the UI work is posted.
            runOnUiThread(() -> {
                hideLoading();
                if (loginGuest) {
                    showErrorPopup(code);
                    setCancelLoginSNS();
                } else {
                    // Codes route as follows: 110 goes to the subclass's startComicoRegister,
                    // -4013 opens the device dialog, -1001 opens registration with registerType
                    // true, and any other code shows an error popup.
                    switch (code) {
                        case 110:
                            startComicoRegister(mAccessToken);
                            break;
                        case -4013:
                            DebugLog.d("login error msg =" + msg);
                            FragmentManager fm = getSupportFragmentManager();
                            DeviceManageDialog deviceManageDialog = new DeviceManageDialog();
                            Bundle args = new Bundle();
                            // The device dialog answers through onDeleteSucceed, which retries the
                            // login with the token it returns, or through onDeleteFailed, which
                            // logs out.
                            args.putBoolean("direct_delete", true);
                            args.putString("access_token", mAccessToken);
                            deviceManageDialog.setArguments(args);
                            deviceManageDialog.setOnDeleteDeviceResultListener(SNSBaseActivity.this);
                            deviceManageDialog.show(fm, "devices_dialog_tag");
                            break;
                        case -1001:
                            startComicoRegisterSNS(mAccessToken, true);
                            break;
                        default:
                            showErrorPopup(code);
                    }
                }
            });
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        DebugLog.e("google", "onConnectionFailed:" +
                connectionResult);
    }

    /**
     * Does nothing before initInstances has set mLoadingLayout. The work is posted to the UI
     * thread so network callbacks can call it.
     */
    public void showLoading() {
        if (mLoadingLayout != null) {
            runOnUiThread(() -> {
                mLoadingLayout.setVisibility(View.VISIBLE);
                user_before_login.setVisibility(View.GONE);
            });
        }
    }

    public void hideLoading() {
        if (mLoadingLayout != null) {
            runOnUiThread(() -> {
                mLoadingLayout.setVisibility(View.GONE);
                user_before_login.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Safe to call when logged out, because it returns early when there is no current Facebook
     * token.
     */
    public void disconnectFromFacebook() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return; // already logged out
        }
        LoginManager.getInstance().logOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // on delete device
    @Override
    public void onDeleteSucceed(String snsToken) {
        startLogin(snsToken);
    }

    @Override
    public void onDeleteFailed() {
        Utils.setLogout();
    }

    /**
     * Builds a stack of main followed by LinkSNSActivity, with IS_FADEDOUT_PAYCO false and the
     * back button visible. The link screen therefore appears on top, and backing out of it lands
     * on main.
     */
    private void startMainWithFadedOutWarning() {
        boolean isSuccessPurchase = false;
        Intent popupIntent = getIntentLinkSNS(isSuccessPurchase, true);

        Intent startMainIntent = getIntentStartMain();

        TaskStackBuilder.create(this)
                .addNextIntent(startMainIntent)
                .addNextIntentWithParentStack(popupIntent)
                .startActivities();
    }

    private void startMain() {
        startActivity(getIntentStartMain());
        finish();
    }

    private Intent getIntentLinkSNS(boolean isFadeOutPayCo, boolean isVisibleBackButton) {
        Intent linkSNSIntent = new Intent(this, LinkSNSActivity.class);

        linkSNSIntent
                .putExtra("IS_FADEDOUT_PAYCO", isFadeOutPayCo)
                .putExtra("IS_VISIBLE_BACK_BUTTON", isVisibleBackButton);
        return linkSNSIntent;
    }

    private Intent getIntentStartMain() {
        Intent startMainIntent = new Intent(this, MainActivity.class);

        // The two flags are separate bits, so adding them gives the same value as OR-ing them. The
        // launching intent's extras are copied so main receives them.
        startMainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION + Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            startMainIntent.putExtras(bundle);
        }
        return startMainIntent;
    }

    /**
     * Show Error Popup
     */
    protected void showErrorPopup(int errorCode) {
        if (mPaused) {
            mPendingShowErrorDialog = true;
            mPendingShowErrorString = Utils.getErrorMessageByCode(errorCode);
        } else {
            DialogInterface.OnClickListener onClick = (dialog, which) -> hideLoading();
            PopupUtil.getDialog(this, Utils.getErrorMessageByCode(errorCode),
                    R.string.OK, -1, onClick, null);
        }
    }

    /**
     * Its REGISTER_START result is handled in onActivityResult, which retries the login with the
     * returned token.
     */
    protected void startComicoRegisterSNS(String token, boolean typeRegister) {
        Intent editProfileIntent = new Intent(this, RegistrationBaseActivity.class);
        editProfileIntent.putExtra("access_token", token);
        editProfileIntent.putExtra("fromLogin", true);
        editProfileIntent.putExtra("fromLoginMethod", currentLoginMethod);
        editProfileIntent.putExtra("registerType", typeRegister);
        startActivityForResult(editProfileIntent, REGISTER_START);
    }

    /**
     * Fetches a Google OAuth token with the "oauth2:profile email" scope. A recoverable error
     * launches the consent intent under REQ_SIGN_IN_REQUIRED and returns an empty string. IO and
     * auth errors leave the token null.
     */
    private class RetrieveTokenTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            String accountName = mAccountInfo.getEmail();
            String scopes = "oauth2:profile email";
            String token = null;

            try {
                token = GoogleAuthUtil.getToken(getApplicationContext(), accountName, scopes);
            } catch (UserRecoverableAuthException ue) {
                startActivityForResult(ue.getIntent(), REQ_SIGN_IN_REQUIRED);
                return "";
            } catch (IOException | GoogleAuthException e) {
            }

            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);
            // Both the empty and the null case only hide the loading view. A real token continues
            // on the UI thread through requestProfileInfo.
            if (!TextUtils.isEmpty(token)) {
                requestProfileInfo(token);
            } else {
                hideLoading();
            }
        }
    }

    /**
     * Called when login fails with code 110 and not as a guest, with the token that failed.
     */
    protected abstract void startComicoRegister(String token);

    /**
     * Shared by the Facebook, Google and REQUEST_LOGIN paths. The token saved on success is the
     * one initInstances resumes with on the next creation.
     */
    protected EventListener.BaseListener<String> requestTokenListener =
            new EventListener.BaseListener<String>() {

                @Override
                public void onComplete(String token) {
                    super.onComplete(token);
                    Utils.setTempAccessToken(token);
                    startLogin(token);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    super.onError(errorCode, errorMessage);
                    hideLoading();
                    showErrorPopup(errorCode);
                }
            };

    /**
     * Clears the temporary token so the next onCreate does not resume this login. Guest flows skip
     * the toast.
     */
    private void setCancelLoginSNS() {
        hideLoading();
        Utils.setTempAccessToken("");
        if (!loginGuest) {
            ToastUtil.showShort(this, R.string.login_cancelled);
        }
    }

    /**
     * Each attempt marks the first login as done and logs a "Registration" app event, including
     * retries after registration or device deletion.
     */
    private void startLogin(String snsToken) {
        showLoading();
        Utils.setIsFirstLogin(false);
        Utils.setLogin(snsToken, new EventLoginListener(snsToken));
        AppEventsLogger logger = AppEventsLogger.newLogger(SNSBaseActivity.this, Constant.FACEBOOK_APP_ID);
        logger.logEvent("Registration");
    }

    /**
     * Back closes the screen only when an access token exists. The super call is skipped, so
     * without a token back does nothing; the close button follows the same rule.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(Utils.getAccessToken())) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Every exit, through back, skip or navigation, clears the shared change-account flag.
     */
    @Override
    public void finish() {
        Utils.setChangeAccount(false);
        super.finish();
    }

    protected void setCurrentLoginMethod(String loginMethod) {
        this.currentLoginMethod = loginMethod;
    }
}
