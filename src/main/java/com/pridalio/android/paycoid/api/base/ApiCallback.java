package com.pridalio.android.paycoid.api.base;

import android.app.Activity;

import com.pridalio.android.paycoid.Errors;
import com.pridalio.android.paycoid.PaycoIdError;
import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.auth.PaycoIdConfig;
import com.pridalio.android.paycoid.external.androidquery.callback.AjaxCallback;
import com.pridalio.android.paycoid.external.androidquery.callback.AjaxStatus;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.util.StringUtils;

import org.json.JSONObject;

/**
 * Api 결과를 핸들링 하기 위한 콜백 클래스.
 *
 */
public abstract class ApiCallback extends AjaxCallback<JSONObject> {

	private static final String TAG = ApiCallback.class.getName();

	/**
	 * Read once when the class loads, so later config changes are not seen unless this field is
	 * reassigned.
	 */
	public static boolean DEBUG = PaycoIdConfig.isDebugEnable();

	/** Api신호의 성공값. */
	private static final int STATUS_CODE_OK = 200;

	/** Api의 결과를 로그로 보여줌. */
    private static final boolean API_RESPONSE_LOG = true;

	/** Activity. */
	private Activity activity;

	/**
	 * Api 결과를 받아 성공, 실패 처리함.
	 *
	 * @param url Api 주소
	 * @param object 응답 값
	 * @param status 응답 상태값
	 */
	@Override
	public void callback(String url, JSONObject object, AjaxStatus status) {
		// The base AjaxCallback handling runs before success or failure is dispatched.
		super.callback(url, object, status);

        if (DEBUG) {
            callbackLog(url, object, status);
        }

		// Only exactly 200 counts as success, so any other 2xx code falls to the generic failure
		// branch.
		if (status.getCode() == STATUS_CODE_OK) {
            onSuccess(new ApiResult(object));
		} else if (status.getCode() == AjaxStatus.NETWORK_ERROR) {
			onFailure(object, new PaycoIdError(Errors.ERROR_NETWORK));
		} else {
            // Other codes get an error without a code. A display message is added only when an
            // activity was set.
            PaycoIdError paycoIdError = new PaycoIdError();
            if (getActivity() != null) {
                paycoIdError.setDisplayMessage(activity.getResources().getString(R.string.com_pridalio_android_paycoid_auth_fail_msg));
            }
            onFailure(object, paycoIdError);
		}
	}

    /**
     * Api 로그를 보여줌.
     *
     * @param url Api 주소
     * @param object 응답 값
     * @param status 응답 상태값
     */
    private void callbackLog(String url, JSONObject object, AjaxStatus status) {
        // A null response logs nothing. A long body is logged in 3000-character chunks, e.g. 7000
        // characters become lines of 3000, 3000 and 1000 between dashed separators.
        if (object != null) {
            String remainingText = object.toString();
            if (remainingText.length() > 3000) {
                Logger.d(TAG, "--------------------------------------------------------------");
                while (remainingText.length() > 3000) {
                    String debug = remainingText.substring(0, 3000);
                    Logger.d(TAG, debug);
                    remainingText = remainingText.substring(3000);
                }
                Logger.d(TAG, remainingText);
                Logger.d(TAG, "--------------------------------------------------------------");
            } else {
                Logger.d(TAG, remainingText);
            }
        }
    }

    /**
	 * api 파라미터 설정.
	 * 
	 * @param name 파라미터 이름
	 * @param value 파라미터 값
	 * @return ApiCallback
	 */
	@Override
	public ApiCallback param(String name, Object value) {
		/** 파라미터가 null인 경우와 String 형식에서 빈 String 값인 경우에는 Api 호출 파라미터에서 제외. */
		if (value != null && (!(value instanceof String) || !StringUtils.isBlank(value.toString()))) {
			super.param(name, value);
		}
		return this;
	}

	/**
	 * 성공 처리.
	 *
	 * @param result Api 응답의 결과 데이터
	 */
	public abstract void onSuccess(ApiResult result);

	/**
	 * 실패 처리.
	 *
	 * @param result Api 응답의 결과 데이터
	 * @param error 응답의 결과 상태
	 */
	public abstract void onFailure(JSONObject result, PaycoIdError error);

	private Activity getActivity() {
		return activity;
	}

	/**
	 * Optional; without it the failure message stays unset.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
