/*
 * Turns an authorization code into a logged-in state and reports the outcome to the caller through
 * setResult. getUserTokenInfos fetches the user token. For SIMPLE_ACCOUNT it stores that token as
 * an account. Otherwise it records login data, saveSimpleToken exchanges the token for a
 * simple-login token, and addSimpleAccount stores the resulting account. Failure branches mostly
 * clear the shared login data held by PaycoIdInstance and then finish with the failure code.
 * Network errors while the device is offline show a connectivity message instead.
 */
package com.pridalio.android.paycoid.auth;

import android.os.Bundle;
import android.widget.Toast;

import com.pridalio.android.paycoid.Errors;
import com.pridalio.android.paycoid.PaycoIdError;
import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.account.AccountHelper;
import com.pridalio.android.paycoid.api.AuthApi;
import com.pridalio.android.paycoid.api.MemberApi;
import com.pridalio.android.paycoid.api.base.ApiCallback;
import com.pridalio.android.paycoid.api.base.ApiResult;
import com.pridalio.android.paycoid.base.BaseActivity;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.log.NeloLogger;
import com.pridalio.android.paycoid.model.auth.UserToken;
import com.pridalio.android.paycoid.model.user.TokenResponse;
import com.pridalio.android.paycoid.util.ProgressDialogHelper;
import com.pridalio.android.paycoid.util.StringUtils;
import com.pridalio.android.paycoid.widget.PaycoIdToast;

import org.json.JSONObject;

/**
 * 액티비티 공통 사용 클래스.
 *
 */
public class AuthBaseActivity extends BaseActivity {

	private static final String TAG = AuthBaseActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 *
	 * 사용자 토큰을 가져오는 함수.
	 * 사용자 토큰 가져오는 API를 실행하여 결과 값이 정상인경우 간편로그인 계정인 경우 간편계정 추가를 실행하고 그 외 모든 경우에는 사용자 토큰을 초기화.
	 *
	 * @param token 인증 코드
	 * @param failResCode 실패 결과 코드
	 * @param successResCode 성공 결과 코드
	 * @param authActionType 인증 후 진행될 Action 구분
	 */
	public void getUserTokenInfos(final String token, final int failResCode, final int successResCode, final AuthActionType authActionType) {

		// The dialog shown here is hidden by the terminal branches below, and again in onDestroy
		// as a fallback.
		ProgressDialogHelper.showProcessingDialog(this);

		// The boolean argument is true only for SIMPLE_ACCOUNT, which tells the API which of the
		// two flows is running.
		AuthApi.getUserTokenInfos(this, token, authActionType == AuthActionType.SIMPLE_ACCOUNT, new ApiCallback() {
			@Override
			public void onSuccess(ApiResult result) {
				try {
					UserToken userToken = new UserToken(result.getJsonObject());
					// A blank access token is treated as failure even though the call reached
					// onSuccess, because ApiCallback routes any HTTP 200 there regardless of body.
					if (StringUtils.isNotBlank(userToken.getAccessToken())) {
						if (authActionType == AuthActionType.SIMPLE_ACCOUNT) {
							// SIMPLE_ACCOUNT stores the token directly and finishes without a
							// result code. Other actions record login data first, because
							// addSimpleAccount later reads the id saved here.
							addSimpleAccountByAccountManager(userToken.getDisplayId(), userToken.getAccessToken());
						} else {
							PaycoIdInstance.getInstance().setLoginData(userToken.getAccessToken(), userToken.getDisplayId());
							saveSimpleToken(userToken.getAccessToken(), successResCode, failResCode);
						}
					} else {
						ProgressDialogHelper.hideProcessingDialog();
						if (authActionType == AuthActionType.SIMPLE_ACCOUNT) {
							displayMsg(R.string.com_pridalio_android_paycoid_auth_simple_account_fail_msg);
							finish();
						} else {
							// Unlike the exception and onFailure branches, this path reports
							// failure without clearing stored login data.
							doPostActions(failResCode);
						}
					}
				} catch (Exception e) {
					Logger.e(TAG, e.getMessage());
					NeloLogger.error(TAG, e.getMessage());
					ProgressDialogHelper.hideProcessingDialog();
					if (authActionType == AuthActionType.SIMPLE_ACCOUNT) {
						displayMsg(R.string.com_pridalio_android_paycoid_auth_simple_account_fail_msg);
						finish();
					} else {
						resetLoginData(failResCode);
					}
				}
			}
			@Override
			public void onFailure(JSONObject result, PaycoIdError paycoIdError) {
				ProgressDialogHelper.hideProcessingDialog();

				// 네트워크 오류 처리
				if (paycoIdError.getErrorCode() == Errors.ERROR_NETWORK.getErrorCode() && !isDataConnected()) {
					showMsgNetworkAvailable();
				} else {
					if (authActionType == AuthActionType.SIMPLE_ACCOUNT) {
						displayMsg(R.string.com_pridalio_android_paycoid_auth_simple_account_fail_msg);
						finish();
					} else {
						resetLoginData(failResCode);
					}
				}
			}
		});
	}

	/**
	 * 인증 결과를 Activity에 전달하기 위한 함수.
	 *
	 * @param resultCode 결과 코드
	 */
	public void doPostActions(int resultCode) {
		ProgressDialogHelper.hideProcessingDialog();
		setResult(resultCode);
		// setResult runs before finish so that the code reaches the calling activity.
		finish();
	}
	
	/**
	 * 사용자 토큰을 초기화.
	 * 
	 * @param resultCode 결과 코드
	 */
	private void resetLoginData(int resultCode) {
		// Both login fields and the post-action value are reset to empty strings before the
		// failure code is reported.
		PaycoIdInstance.getInstance().setLoginData("", "");
		PaycoIdInstance.getInstance().setLoginDataByPostActions("");
		doPostActions(resultCode);
	}

	private void saveSimpleToken(String accessToken, final int successResCode, final int failResCode) {
		MemberApi.getTokenByOtherToken(this, PaycoIdConfig.getServiceProviderCode(), PaycoIdConfig.getClientId(), accessToken, PaycoIdConfig.getSimpleClientId(), false, new ApiCallback() {
			@Override
			public void onSuccess(ApiResult result) {
				try {
					TokenResponse response = new TokenResponse(result.getJsonObject());
					// Success is judged from the response body, so a 200 response whose body
					// reports failure still resets the login data.
					if (response.isSuccess()) {
						addSimpleAccount(response.getToken().getAccessToken(), successResCode, failResCode);
					} else {
						resetLoginData(failResCode);
					}
				} catch (Exception e) {
					Logger.e(TAG, e.getMessage());
					NeloLogger.error(TAG, e.getMessage());
					ProgressDialogHelper.hideProcessingDialog();
					resetLoginData(failResCode);
				}
			}

			@Override
			public void onFailure(JSONObject result, PaycoIdError paycoIdError) {
				ProgressDialogHelper.hideProcessingDialog();

				// 네트워크 오류 처리
				if (paycoIdError.getErrorCode() == Errors.ERROR_NETWORK.getErrorCode() && !isDataConnected()) {
					showMsgNetworkAvailable();
				} else {
					resetLoginData(failResCode);
				}
			}
		});
	}

	/**
	 * 간편 로그인 계정을 추가하는 함수.
	 * 
	 * @param displayId 사용자 표시 아이디
	 * @param simpleAccessToken 간편로그인 Access Token
	 */
	private void addSimpleAccountByAccountManager(String displayId, String simpleAccessToken) {
		try {
			// The rethrown SecurityException is caught by the enclosing onSuccess catch block. For
			// SIMPLE_ACCOUNT that shows the failure message and finishes the activity.
			AccountHelper.addSimpleAccount(displayId, simpleAccessToken);
		} catch (SecurityException se) {
			Logger.e(TAG, getString(R.string.com_pridalio_android_paycoid_auth_login_fail_security_msg), se);
			if (PaycoIdConfig.isDebugEnable()) {
				PaycoIdToast.makeText(AuthBaseActivity.this, getResources().getString(R.string.com_pridalio_android_paycoid_auth_login_fail_security_msg), Toast.LENGTH_LONG).show();
			}
			throw se;
		}

		// This success path finishes without calling setResult.
		ProgressDialogHelper.hideProcessingDialog();
		finish();
	}


	/**
	 * 간편 로그인 계정을 추가하는 함수.
	 *
	 * @param simpleAccessToken 간편로그인 Access Token
	 * @param successResCode 성공 결과 코드
	 * @param failResCode 실패 결과 코드
	 */
	private void addSimpleAccount(String simpleAccessToken, final int successResCode, final int failResCode) {
		boolean isCreated = false;
		try {
			// The account is stored under the id that getUserTokenInfos recorded through
			// setLoginData.
			isCreated = AccountHelper.addSimpleAccount(PaycoIdInstance.getInstance().getId(), simpleAccessToken);
		} catch (SecurityException se) {
			Logger.e(TAG, getString(R.string.com_pridalio_android_paycoid_auth_login_fail_security_msg), se);
			if (PaycoIdConfig.isDebugEnable()) {
				PaycoIdToast.makeText(AuthBaseActivity.this, getResources().getString(R.string.com_pridalio_android_paycoid_auth_login_fail_security_msg), Toast.LENGTH_LONG).show();
			}
			// Rethrown into the catch block in saveSimpleToken, which resets the login data and
			// reports failResCode.
			throw se;
		}

		// If the account was not created, this is handled like any other failure and clears the
		// login data.
		if (isCreated) {
			// Stores the value returned by AccountHelper.getAmCreated for this id as post-action
			// data before reporting success.
			PaycoIdInstance.getInstance().setLoginDataByPostActions(AccountHelper.getAmCreated(PaycoIdInstance.getInstance().getId()));
			doPostActions(successResCode);
		} else {
			resetLoginData(failResCode);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog if the activity is destroyed while a request is still pending.
		ProgressDialogHelper.hideProcessingDialog();
	}
}
