/*
 * Links an external Google or Facebook account to the user's app account. A button tap opens a
 * confirm dialog, and on OK the provider's sign-in flow starts. Its result comes back through
 * onActivityResult or the Facebook callback as a provider token, which linkAccount sends with
 * Utils.getAccessToken(). On success linkAccount writes a link marker to the cache, returns
 * RESULT_OK and finishes. Google takes an extra step: RetrieveTokenTask turns the signed-in
 * account into an OAuth token off the main thread, possibly by way of a consent screen that
 * returns under request code 1. Intent extras decide whether the link buttons and the close button
 * are shown.
 */
package com.pridalio.comico.th.ui.activity.linksns;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.ui.activity.SNSBaseActivity;
import com.pridalio.comico.th.ui.activity.constants.IntentExtraName;
import com.pridalio.comico.th.ui.common.view.AutoFitSilapakonTextView;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.FileUtils;
import com.pridalio.comico.th.utils.PlatformUtils;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class LinkSNSActivity extends AppCompatActivity {
    /**
     * Request code for the Google sign-in intent. onActivityResult matches it, reconnects the
     * client and reads the signed-in account from the returned intent.
     */
    private static final int RC_SIGN_IN_GG = 6;
    private static final int RC_SIGN_IN_LINE = 7;
    /**
     * Passed to startResolutionForResult when a Google Play services connection failure comes with
     * a resolution.
     */
    public static final int RESOLVE_CONNECTION_REQUEST_CODE = 5;
    /**
     * Provider names sent as the first argument of linkAccount; the Google paths use TYPE_GG and
     * the Facebook path uses TYPE_FB.
     */
    private static final String TYPE_GG = "google";
    private static final String TYPE_LINE = "line_v2";
    private static final String TYPE_FB = "facebook";
    private static final String TYPE_TW = "twitter";
    /**
     * Collects every linkAccount subscription; onDestroy calls its destroy() after tearing down
     * the Google client.
     */
    private final DisposableManager disposableManager = new DisposableManager();
    @BindView(R.id.btn_link_sns_google) ImageView btnLinkGg;
    @BindView(R.id.btn_link_sns_google_lib) SignInButton mGGLogin;
    @BindView(R.id.btn_link_sns_tw) View btnLinkTw;
    @BindView(R.id.btn_link_sns_line) View btnLinkLine;
    @BindView(R.id.btn_link_sns_facebook) View btnLinkFb;
    /**
     * Facebook library button that the confirm dialog clicks in code, so its login result flows
     * through callBackFBManager into facebookCallback.
     */
    @BindView(R.id.btn_link_sns_facebook_lib) LoginButton mFBLogin;
    @BindView(R.id.btn_link_sns_close) View btnClose;
    /**
     * Visible only when IS_FADEDOUT_PAYCO is true, and hidden when the extra is missing.
     */
    @BindView(R.id.groupLinkSNS) View mGroupLinkSNS;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Receives the Facebook login activity result that onActivityResult forwards, and hands it to
     * facebookCallback.
     */
    CallbackManager callBackFBManager;
    private boolean isFadedOutPayCo;
    /**
     * Also gates onBackPressed: when false, the back key does nothing.
     */
    private boolean isVisibleBack;

    /**
     * Registered through enableAutoManage, so it runs when the auto-managed client fails to
     * connect. A failure that has a resolution launches its resolution screen, and if that intent
     * cannot be sent the client just calls connect() again. A failure without a resolution shows
     * the Play services error dialog for its error code.
     */
    private GoogleApiClient.OnConnectionFailedListener connectionFailedGG = result -> {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this, RESOLVE_CONNECTION_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                if (mGoogleApiClient != null)
                    mGoogleApiClient.connect();
            }
        } else {
            GoogleApiAvailability.getInstance().getErrorDialog(this, result.getErrorCode(), 0).show();
        }
    };

    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            // Facebook has no token secret, so the third argument is empty. The token string comes
            // from the access token in the login result.
            linkAccount(TYPE_FB, loginResult.getAccessToken().getToken(), "");
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_sns);
        // Must run after setContentView and before the visibility calls below, or the @BindView
        // fields are still null.
        ButterKnife.bind(this);
        DisplayUtil.applyStatusBarTheme(this);

        // set trạng thái nút close: true hay false
        Intent intent = getIntent();
        if (intent != null) {
            isFadedOutPayCo = intent.getBooleanExtra(IntentExtraName.IS_FADEDOUT_PAYCO, false);
            isVisibleBack = intent.getBooleanExtra(IntentExtraName.IS_VISIBLE_BACK_BUTTON, false);

            // Example: IS_FADEDOUT_PAYCO true and IS_VISIBLE_BACK_BUTTON false show the link
            // buttons, hide the close button and make back a no-op. With neither extra set, both
            // the group and the close button are hidden.
            int visibilityLinkSNS = isFadedOutPayCo ? View.VISIBLE : View.GONE;
            mGroupLinkSNS.setVisibility(visibilityLinkSNS);
            btnClose.setVisibility(isVisibleBack ? View.VISIBLE : View.GONE);
        }

        //init lib login
        initLib();
    }

    /**
     * Registers facebookCallback before any Facebook login can start, so the forwarded result has
     * a receiver. For Google, the button image switches to a faded drawable when services are
     * missing, and the library button is hidden. When services are present, the client is built
     * only once; if it already exists and is not connected, it is just reconnected.
     */
    private void initLib() {
        // init fb facebook sdk
        callBackFBManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callBackFBManager, facebookCallback);

        // init gg sdk
        boolean isGGServiceAvailable = PlatformUtils.isGoogleServiceAvailable(this);
        btnLinkGg.setImageResource(isGGServiceAvailable ? R.drawable.guest_login_gg : R.drawable.guest_login_gg_faded);
        if (isGGServiceAvailable) {
            if (mGoogleApiClient == null)
                initGoogleSignIn();
            else if (!mGoogleApiClient.isConnected())
                mGoogleApiClient.connect();
        } else {
            //disable sign in gg
            mGGLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the default sign-in with email. enableAutoManage ties connect and disconnect to
     * this activity's lifecycle and sends connection failures to connectionFailedGG; onDestroy
     * undoes it with stopAutoManage.
     */
    private void initGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, connectionFailedGG)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        mGGLogin.setSize(SignInButton.SIZE_STANDARD);
    }

    /**
     * call link account API
     *
     * @param typeSNS        SNS provider name
     * @param snsAccessToken token account SNS
     * @param snsTokenSecret can blank with google and facebook
     */
    private void linkAccount(String typeSNS, String snsAccessToken, String snsTokenSecret) {
        // The request runs on the io scheduler, and its result is handled on the main thread
        // because that code shows toasts and dialogs and finishes the activity. A network or
        // parsing error reaches the second lambda and only shows the throwable's message.
        Disposable disposable = ApiService.instance.getClientService()
                .linkAccount(typeSNS, snsAccessToken, snsTokenSecret, Utils.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(linkAccountResult -> {
                    if (linkAccountResult.getHeader().isSuccessful()) {
                        // Toast message
                        Toast.makeText(this, getString(R.string.success), Toast.LENGTH_SHORT).show();
                        // set isLink in cache file
                        FileUtils.writeStringToExternalStorage(this, SNSBaseActivity.CACHE_SNS_TOKEN_DIR, "Configuration", snsAccessToken + "|isLink", true);
                        // send result
                        setResult(Activity.RESULT_OK);
                        // close
                        finish();
                    } else {
                        // When the header reports failure, the result code picks the message. For
                        // 120 the app shows its own string and logs it; any other code shows the
                        // server's result message as is. Either way the activity stays open so the
                        // user can try again.
                        int code = linkAccountResult.getHeader().getResultCode();
                        String message;
                        // code = 120: SNS account already linked
                        if (code == 120) {
                            message = getString(R.string.link_account_alert_already_link);
                            DebugLog.e("link error", code, message);
                            PopupUtil.getDialogOK(this, message).show();
                        } else {
                            PopupUtil.getDialogOK(this, linkAccountResult.getHeader().getResultMessage()).show();
                        }
                    }
                }, throwable -> PopupUtil.getDialogOK(this, throwable.getMessage()).show());

        // Registered so that onDestroy's disposableManager.destroy() covers requests still in
        // flight.
        disposableManager.addDisposable(disposable);
    }


    /**
     * Shows a confirm/cancel dialog that touching outside cannot dismiss, so the user has to pick
     * a button. When isSupportAutoResizeTextContent is true and the question view is an
     * AutoFitSilapakonTextView, the text is kept to one line and may shrink down to 12sp. Every
     * call in this class passes false.
     */
    private void showPopupConfirmLink(String message, DialogInterface.OnClickListener okClick, DialogInterface.OnClickListener cancelClick, boolean isSupportAutoResizeTextContent) {
        Dialog dialog = PopupUtil.getDialog(this, message, R.string.confirm, R.string.cancel, okClick, cancelClick);
        View view = dialog.findViewById(R.id.tvQuestion);
        if (isSupportAutoResizeTextContent && view instanceof AutoFitSilapakonTextView) {
            AutoFitSilapakonTextView autoResizeTextContent = (AutoFitSilapakonTextView) view;
            autoResizeTextContent.setMaxLines(1);
            autoResizeTextContent.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @OnClick({R.id.btn_link_sns_google, R.id.btn_link_sns_tw, R.id.btn_link_sns_line, R.id.btn_link_sns_facebook, R.id.btn_link_sns_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_link_sns_close:
                // Close reports RESULT_CANCELED, so the caller can tell it apart from a successful
                // link, which returns RESULT_OK.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_link_sns_facebook:
                showPopupConfirmLink(getString(R.string.message_confirm_linking_account), (dialog, which) -> {
                    // Clearing the current Facebook session first makes the library button start a
                    // login. With a session still present, LoginButton would offer to log out
                    // instead.
                    LoginManager.getInstance().logOut();
                    mFBLogin.performClick();
                }, (dialog, which) -> {
                }, false);
                break;
            case R.id.btn_link_sns_google:
                if (PlatformUtils.isGoogleServiceAvailable(this)) {
                    // Signing out before asking for the sign-in intent stops Google from quietly
                    // reusing the last account. The intent is launched only from the signOut
                    // result callback, so it starts after sign-out completes.
                    showPopupConfirmLink(getString(R.string.message_confirm_linking_account), (dialog, which) -> Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(status -> startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_SIGN_IN_GG)), (dialog, which) -> {
                    }, false);
                } else {
                    // Without Google services, the faded button only shows a dialog explaining
                    // that Google sign-in is unavailable.
                    PopupUtil.showDialogOKNotFinish(this, "", getString(R.string.huawei_no_gg_info));
                }
                break;
            case R.id.btn_link_sns_line:
                showPopupConfirmLink(getString(R.string.message_confirm_linking_account), (dialog, which) -> loginLine(), (dialog, which) -> {
                }, false);
                break;
        }
    }


    /**
     * Takes the browser path when the LINE app is not installed (NameNotFoundException) or when
     * its versionCode is below Constant.linePaySupported. For example, with linePaySupported at
     * 100 and an installed versionCode of 90, loginLineWithBrowser runs.
     */
    private void loginLine() {
        try {
            int code = getPackageManager().getPackageInfo(Constant.pakageLineApp, 0).versionCode;
            if (Constant.linePaySupported > code) {
                loginLineWithBrowser();
            }
        } catch (PackageManager.NameNotFoundException e) {
            loginLineWithBrowser();
        }
    }

    private void loginLineWithBrowser() {
    }

    /**
     * Process login google
     *
     * @param completedTask
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. That case is
            // only logged, so the user sees no message and nothing is linked.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            //async task get accessToken google
            RetrieveTokenTask retrieveTokenTask = new RetrieveTokenTask(account);
            // Fetching the token blocks on the network, so the task runs on the shared thread pool
            // instead of the main thread.
            retrieveTokenTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            DebugLog.e("handleGoogleSignInResult", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fb
        if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            callBackFBManager.onActivityResult(requestCode, resultCode, data);
        }

        switch (requestCode) {
            // Request code 1 is the consent screen that RetrieveTokenTask launches after
            // UserRecoverableAuthException. Once the user agrees, the token is read from the
            // "authtoken" extra and linked directly, without running the task again.
            case 1: // google
                if (resultCode == RESULT_OK) {
                    String token;
                    if (data != null && data.getExtras() != null) {
                        token = data.getExtras().getString("authtoken");
                        linkAccount(TYPE_GG, token, "");
                    }
                } else {
                    // Any non-OK result, such as the user declining consent, shows the generic
                    // link error dialog.
                    PopupUtil.getDialogOK(this, getString(R.string.error_link)).show();
                }
                break;
            case RC_SIGN_IN_GG:
                if (mGoogleApiClient != null)
                    mGoogleApiClient.connect();
                // getSignedInAccountFromIntent reads the account from the returned intent. A
                // failed or cancelled sign-in comes back as a task whose getResult throws
                // ApiException in handleGoogleSignInResult.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleGoogleSignInResult(task);
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGoogleApiClient != null) {
            // The auto-manage registration is released first, then any connection still open is
            // closed, and disposableManager is destroyed last.
            mGoogleApiClient.stopAutoManage(this);
            if (mGoogleApiClient.isConnected())
                mGoogleApiClient.disconnect();
        }
        disposableManager.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored unless IS_VISIBLE_BACK_BUTTON was true, so when the close button is
        // hidden, back does not close the screen either.
        if (isVisibleBack)
            super.onBackPressed();
    }

    /**
     * Async task get account with request intent resolve permission or access with token
     */
    private class RetrieveTokenTask extends AsyncTask<Void, Void, String> {

        /**
         * Account from a completed Google sign-in; only its email is used, as the account name for
         * getToken.
         */
        GoogleSignInAccount mAccountInfo;

        RetrieveTokenTask(GoogleSignInAccount accountInfo) {
            mAccountInfo = accountInfo;
        }

        @Override
        protected String doInBackground(Void... p) {
            // GoogleAuthUtil.getToken blocks, which is why this runs in doInBackground rather than
            // on the main thread.
            String accountName = mAccountInfo.getEmail();
            String token = null;
            try {
                token = GoogleAuthUtil.getToken(LinkSNSActivity.this, accountName, "oauth2:profile email");
            } catch (UserRecoverableAuthException e) {
                // require user agree permission: get account, email info, call intent resolve to agree
                startActivityForResult(e.getIntent(), 1);
                // Returning an empty string, like a null token, makes onPostExecute skip
                // linkAccount. The link then happens later in onActivityResult under request code
                // 1.
                return "";
            } catch (IOException | GoogleAuthException e) {
            }
            // After IOException or GoogleAuthException the token is still null, so nothing is
            // linked and no message is shown.
            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);

            // A non-empty token is linked on the main thread, where linkAccount's subscription and
            // its UI callbacks start.
            if (!TextUtils.isEmpty(token)) {
                linkAccount(TYPE_GG, token, "");
            }
        }
    }
}
