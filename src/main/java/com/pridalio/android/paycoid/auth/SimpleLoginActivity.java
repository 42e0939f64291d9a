/*
 * Lists the simple accounts saved on the device and lets the user log in with one, delete one, or
 * add another through web login. Each resume rebuilds the list from AccountHelper; with no saved
 * accounts it hands off to web login from the calling activity and closes. Login exchanges the
 * account's stored token for a service access token through MemberApi, then ends in doPostActions,
 * a terms-agreement screen, or removal of the account after an auth failure. Deleting calls the
 * token-removal API and then drops the local account. Results from launched screens return through
 * onActivityResult, which either closes with that result or retries login.
 */
package com.pridalio.android.paycoid.auth;

import android.accounts.Account;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalio.android.paycoid.Errors;
import com.pridalio.android.paycoid.PaycoIdError;
import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.account.AccountHelper;
import com.pridalio.android.paycoid.api.MemberApi;
import com.pridalio.android.paycoid.api.base.ApiCallback;
import com.pridalio.android.paycoid.api.base.ApiResult;
import com.pridalio.android.paycoid.log.InLogger;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.log.NeloLogger;
import com.pridalio.android.paycoid.model.user.SimpleToken;
import com.pridalio.android.paycoid.model.user.TokenRemoveResponse;
import com.pridalio.android.paycoid.model.user.TokenResponse;
import com.pridalio.android.paycoid.util.JsonUtils;
import com.pridalio.android.paycoid.util.PaycoIdUtils;
import com.pridalio.android.paycoid.util.ProgressDialogHelper;
import com.pridalio.android.paycoid.util.StringUtils;
import com.pridalio.android.paycoid.widget.PaycoIdAddView;
import com.pridalio.android.paycoid.widget.PaycoIdAlertDialogBuilder;
import com.pridalio.android.paycoid.widget.PaycoIdTextView;
import com.pridalio.android.paycoid.widget.TitleMenuView;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Simple Login Activity.
 */

public class SimpleLoginActivity extends AuthBaseActivity {
    private final static String TAG = SimpleLoginActivity.class.getSimpleName();

    private TitleMenuView titleMenuView;

    private PaycoIdAddView paycoIdAddView;

    /**
     * Limit message shown in place of paycoIdAddView whenever AccountHelper reports that no
     * further simple account can be added; the two views are always toggled as a pair.
     */
    private TextView maxidCntTextMsg;


    /**
     * Only sets the layout and wires views; the account list is built in onResume so it also
     * reflects accounts added or removed while another screen was on top.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.com_pridalio_android_paycoid_simple_login);

        initView();
    }

    private void initView() {
        titleMenuView = (TitleMenuView) findViewById(R.id.com_pridalio_android_paycoid_title_menu_view);
        paycoIdAddView = (PaycoIdAddView) findViewById(R.id.com_pridalio_android_paycoid_add_id_view);
        maxidCntTextMsg = (TextView) findViewById(R.id.com_pridalio_android_paycoid_max_text);

        attachEvents();
    }

    private void attachEvents() {
        titleMenuView.setTitleClickListener(new TitleMenuView.TitleClickListener() {
            @Override
            public void onTitleClicked(TitleMenuView.TitleEventType eventType) {
                // LEFT:Back , RIGHT:Close
                if (TitleMenuView.TitleEventType.LEFT.equals(eventType)) {
                    onBackPressed();
                } else if (TitleMenuView.TitleEventType.RIGHT.equals(eventType)) {
                    finish();
                }
            }
        });

        paycoIdAddView.setAddClickListener(new PaycoIdAddView.AddClickListener() {
            @Override
            public void onClicked() {
                goOtherLogin();
            }
        });
    }

    /**
     * Runs on every return to this screen. finish() only schedules closing, so execution still
     * falls through to displaySimpleIdsInfo, which rebuilds the list from the current accounts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!AccountHelper.isExistSimpleAccounts()) {
            goWebViewLoginByCalling();

            finish();
        }
        displaySimpleIdsInfo();
    }

    /**
     * 임시 아이디 리스트 노출.
     */
    private void displaySimpleIdsInfo() {
        if (AccountHelper.isPossibleAddSimpleAccount()) {
            paycoIdAddView.setVisibility(View.VISIBLE);
            maxidCntTextMsg.setVisibility(View.GONE);
        } else {
            paycoIdAddView.setVisibility(View.GONE);
            maxidCntTextMsg.setVisibility(View.VISIBLE);
        }

        LinearLayout simpleIdsWrap = (LinearLayout) findViewById(R.id.com_pridalio_android_paycoid_ids_wrap);
        // Clearing first is required because this runs on every resume; without it each resume
        // would append a second copy of every row.
        simpleIdsWrap.removeAllViews();

        Account[] accounts = AccountHelper.getSimpleAccounts();
        for (int i = 0; i < accounts.length; i++) {
            Account account = accounts[i];

            // Each row is inflated fresh and its listener captures its own account, so a tap
            // always acts on the account that row shows.
            final PaycoIdTextView paycoIdTextView = (PaycoIdTextView) getLayoutInflater().inflate(R.layout.com_pridalio_android_paycoid_id_item, null);
            // view ids start at 100 so each item can be found again by id
            paycoIdTextView.setId(i + 100);
            paycoIdTextView.setIdText(account.name);

            // Tapping the id logs in with that account; tapping delete only opens a confirmation
            // dialog, and nothing is removed unless the user confirms.
            paycoIdTextView.setIdClickListener(new PaycoIdTextView.IdClickListener() {
                @Override
                public void onClicked(PaycoIdTextView.IdEventType type) {
                    if (PaycoIdTextView.IdEventType.ID.equals(type)) {
                        goServiceLoginBySimpleToken(account.name, paycoIdTextView.getId());
                    } else if (PaycoIdTextView.IdEventType.DELETE.equals(type)) {
                        deleteSimpleToken(account, paycoIdTextView);
                    }
                }
            });

            simpleIdsWrap.addView(paycoIdTextView);
        }
    }

    /**
     * Opens web login from this screen only while another account may be added; otherwise it shows
     * a non-cancelable notice that the limit is reached, and nothing else happens.
     */
    private void goOtherLogin() {
        if (AccountHelper.isPossibleAddSimpleAccount()) {
            PaycoIdNavigator.goWebViewLogin(SimpleLoginActivity.this);
        } else {
            new PaycoIdAlertDialogBuilder(SimpleLoginActivity.this)
                    .setMessage(getResources().getString(R.string.com_pridalio_android_paycoid_simple_id_max_msg))
                    .setCancelable(false)
                    .setPositiveButton(R.string.com_pridalio_android_paycoid_confirm, null)
                    .show();
        }
    }

    /**
     * 간편아이디등록 삭제하기.
     */
    private void deleteSimpleToken(final Account account, final View simpleIdView) {
        // A null account is ignored silently. Only the positive button calls removeSimpleId; the
        // negative button just closes the dialog.
        if (account != null) {
            new PaycoIdAlertDialogBuilder(this)
                    .setMessage(R.string.com_pridalio_android_paycoid_simple_login_id_delete_msg)
                    .setNegativeButton(R.string.com_pridalio_android_paycoid_cancel, null)
                    .setPositiveButton(R.string.com_pridalio_android_paycoid_delete,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    removeSimpleId(account, simpleIdView);
                                }
                            }
                    )
                    .create()
                    .show();
        }
    }

    /**
     * accountToken 삭제하기.
     */
    private void removeSimpleId(final Account account, final View simpleIdView) {
        // The removal API takes a set, so the single account is wrapped in a one-element set
        // before it is converted to JSON.
        HashSet<Account> selectedSimpleIds = new HashSet<>();
        selectedSimpleIds.add(account);

        MemberApi.removeTokenByTokenList(this, PaycoIdConfig.getServiceProviderCode(), JsonUtils.getDeleteTokenListByJson(selectedSimpleIds, false),
                false, AccountHelper.getToken(account.name), new ApiCallback() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // Building TokenRemoveResponse only parses the reply. Whether parsing
                        // succeeds or throws, the local account is still removed, so a bad reply
                        // never leaves the row in place.
                        try {
                            new TokenRemoveResponse(result.getJsonObject());

                            postActionByRemoveSimpleId(account, simpleIdView);
                        } catch (Exception e) {
                            Logger.e(TAG, e.getMessage());
                            NeloLogger.error(TAG, e.getMessage());

                            postActionByRemoveSimpleId(account, simpleIdView);
                        }
                    }

                    @Override
                    public void onFailure(JSONObject result, PaycoIdError paycoIdError) {
                        // Local removal is skipped in only one case: a network error while the
                        // device has no data connection. The user then sees the connectivity
                        // message and the account and its row stay as they were. Every other
                        // failure still removes the account locally.
                        if (paycoIdError.getErrorCode() == Errors.ERROR_NETWORK.getErrorCode()) {
                            // 네트워크 에러
                            if (!isDataConnected()) {
                                showMsgNetworkAvailable();

                                return;
                            }
                        }

                        postActionByRemoveSimpleId(account, simpleIdView);
                    }
                });
    }

    private void removeSimpleToken(Account account) {
        // 계정 삭제하기
        AccountHelper.removeSimpleAccount(account.name, false);
    }

    /**
     * accountToken 삭제 후 처리하는 부분.
     */
    private void postActionByRemoveSimpleId(Account account, View simpleIdView) {
        // 간편계정 삭제전에 저장해두기
        int previousSimpleAcountSize = AccountHelper.getSimpleAccounts().length;

        // 간편계정 삭제하기
        removeSimpleToken(account);

        // 삭제후 OtherIdCNT가 0인 경우.
        if (previousSimpleAcountSize - 1 == 0) {
            goWebViewLoginByCalling();

            finish();
        } else {
            simpleIdView.setVisibility(View.GONE);

            // Once fewer than three accounts remain, the add view is shown again and the limit
            // message hidden. The list is not rebuilt here; only the deleted row is hidden.
            if (previousSimpleAcountSize - 1 < 3) {
                paycoIdAddView.setVisibility(View.VISIBLE);
                maxidCntTextMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Launches web login from the activity held by SessionManager rather than from this screen;
     * the callers in this class finish this screen right after.
     */
    public void goWebViewLoginByCalling() {
        Activity callingActivity = SessionManager.getCallingActivity();
        PaycoIdNavigator.goWebViewLogin(callingActivity);
    }


    /**
     * 간편로그인 서비스 프로바이더 아이디로만 서비스 로그인.
     */
    protected void goServiceLoginBySimpleToken(final String userId, final int viewResId) {
        // The row's text is the account name, so the account is looked up again by that name to
        // read its stored token.
        final Account account = AccountHelper.getUserAccount(userId);
        final String simpleToken = AccountHelper.getToken(account.name);
        // A blank stored token means no exchange is attempted; the user gets a login-failure alert
        // and the error is logged to both loggers.
        if (StringUtils.isNotBlank(simpleToken)) {
            // The processing dialog shown here is hidden on every path below before any further
            // dialog or navigation, including the exception and network-failure paths.
            ProgressDialogHelper.showProcessingDialog(this);
            MemberApi.getTokenByOtherToken(this, PaycoIdConfig.getSimpleServiceProviderCode(), PaycoIdConfig.getSimpleClientId(), simpleToken, PaycoIdConfig.getClientId(), true, new ApiCallback() {
                @Override
                public void onSuccess(ApiResult result) {
                    try {

                        // An auth failure in the gateway response is checked before the token body
                        // is parsed. After the user confirms, the account is removed and the user
                        // is sent to log in again.
                        if (PaycoIdUtils.getApiGwResponse(result.getJsonObject()).isAuthFail()) {
                            ProgressDialogHelper.hideProcessingDialog();

                            new PaycoIdAlertDialogBuilder(SimpleLoginActivity.this)
                                    .setMessage(getResources().getString(R.string.com_pridalio_android_paycoid_simple_id_auth_fail_msg))
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.com_pridalio_android_paycoid_confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            doPostActionsByAuthFail(account, viewResId);
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {

                            final TokenResponse tokenResponse = new TokenResponse(result.getJsonObject());

                            // Success needs both a success flag and a non-blank access token. The
                            // access token is stored as login data for this user, along with the
                            // account's creation value, before the screen finishes with RESULT_OK.
                            if (tokenResponse.isSuccess() &&
                                    StringUtils.isNotBlank(tokenResponse.getToken().getAccessToken())) {

                                PaycoIdInstance.getInstance().setLoginData(tokenResponse.getToken().getAccessToken(), userId);
                                PaycoIdInstance.getInstance().setLoginDataByPostActions(AccountHelper.getAmCreated(userId));

                                ProgressDialogHelper.hideProcessingDialog();
                                doPostActions(Activity.RESULT_OK);
                                // Service 약관 동의를 시킨다.
                            } else if (tokenResponse.getReturnCode().equals("430")) {
                                ProgressDialogHelper.hideProcessingDialog();
                                if (PaycoIdConfig.getServiceProviderCode().equals("TKLINK")) {
                                    goWebViewAgreement(userId, simpleToken, tokenResponse.getToken().getProvisionToken(), viewResId);
                                } else {
                                    goWebViewAgreement(userId, simpleToken, tokenResponse.getToken().getTermsToken(), viewResId);
                                }
                            } else {
                                // Service 실패
                                ProgressDialogHelper.hideProcessingDialog();
                                // Every other outcome, a parse exception, or a non-network failure
                                // ends the screen through doPostActions with result code 201.
                                doPostActions(201);
                            }
                        }

                    } catch (Exception e) {
                        Logger.e(TAG, e.getMessage());
                        NeloLogger.error(TAG, e.getMessage());
                        ProgressDialogHelper.hideProcessingDialog();

                        // Service 실패
                        doPostActions(201);
                    }
                }

                @Override
                public void onFailure(JSONObject resultObject, PaycoIdError paycoIdError) {
                    // As with deletion, a network error with no data connection only shows the
                    // connectivity message and leaves the screen open. Network errors while
                    // connected fall through to result 201.
                    if (paycoIdError.getErrorCode() == Errors.ERROR_NETWORK.getErrorCode()) {
                        // 네트워크 에러
                        if (!isDataConnected()) {
                            ProgressDialogHelper.hideProcessingDialog();
                            showMsgNetworkAvailable();

                            return;
                        }
                    }
                    ProgressDialogHelper.hideProcessingDialog();
                    // Service 실패
                    doPostActions(201);
                }
            });
        } else {
            new PaycoIdAlertDialogBuilder(this)
                    .setMessage(getResources().getString(R.string.com_pridalio_android_paycoid_auth_login_fail_msg))
                    .setCancelable(false)
                    .setPositiveButton(R.string.com_pridalio_android_paycoid_confirm, null)
                    .show();
            Logger.e(TAG, "Error occurred SecurityException:AccountHelper.getToken() simpleToken is blank|check keystore file");
            NeloLogger.error(TAG, "Error occurred SecurityException:AccountHelper.getToken() simpleToken is blank|check keystore file");
        }
    }

    /**
     * 프로바이더 약관동의 화면으로 이동.
     */
    private void goWebViewAgreement(String simpleId, String simpleToken, String termsToken, int viewResId) {
        // The id, token and row id are packed so that, when the agreement screen returns result
        // 203 under request 102, onActivityResult can read them back and retry login for the same
        // row.
        SimpleToken simpleTokenInfo = new SimpleToken();
        simpleTokenInfo.setSimpleId(simpleId);
        simpleTokenInfo.setSimpleToken(simpleToken);
        simpleTokenInfo.setTermsToken(termsToken);

        simpleTokenInfo.setViewResId(viewResId);

        PaycoIdNavigator.goWebViewAgreement(this, simpleTokenInfo);
    }

    /**
     * 간편로그인 인증실패시return값 처리 .
     */

    private void doPostActionsByAuthFail(final Account account, final int viewResId) {
        // 간편계정 삭제전에 저장해두기
        int previousSimpleAcountSize = AccountHelper.getSimpleAccounts().length;

        // 간편계정 삭제하기
        removeSimpleToken(account);

        // 삭제후 OtherIdCNT가 0인 경우.
        if (previousSimpleAcountSize - 1 == 0) {
            goWebViewLoginByCalling();

            finish();
        } else {
            // viewResId is the id given to the row at creation, so findViewById returns the row
            // for the account that failed.
            findViewById(viewResId).setVisibility(View.GONE);
            PaycoIdNavigator.goWebViewLogin(this);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        InLogger.d(TAG, "[onActivityResult]requestCode:" + requestCode + "|resultCode=" + resultCode);

        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 closes this screen only for RESULT_OK or 201, passing that code on as this
        // screen's result; any other result code leaves the screen open. Request 102 with 203
        // restarts login using the SimpleToken extra stored by goWebViewAgreement.
        switch (requestCode) {
            case 100:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                    case 201:
                        setResult(resultCode);

                        finish();
                        break;
                }
                break;
            case 102:
                switch (resultCode) {
                    case 203:
                        SimpleToken simpleToken = (SimpleToken) data.getSerializableExtra("simpleToken");
                        goServiceLoginBySimpleToken(simpleToken.getSimpleId(), simpleToken.getViewResId());
                        break;
                }
                break;
        }

    }
}
