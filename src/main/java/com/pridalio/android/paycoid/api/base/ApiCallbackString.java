package com.pridalio.android.paycoid.api.base;

import com.pridalio.android.paycoid.auth.PaycoIdConfig;
import com.pridalio.android.paycoid.external.androidquery.callback.AjaxCallback;
import com.pridalio.android.paycoid.external.androidquery.callback.AjaxStatus;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.util.StringUtils;

/**
 * Api 결과를 핸들링 하기 위한 콜백 클래스.
 *
 */
public abstract class ApiCallbackString extends AjaxCallback<String> {

	private static final String TAG = ApiCallbackString.class.getName();

	/**
	 * Read once when the class loads, so later config changes are not seen unless this field is
	 * reassigned.
	 */
	public static boolean DEBUG = PaycoIdConfig.isDebugEnable();

	/** Api신호의 성공값. */
	private static final int STATUS_CODE_OK = 200;

	/** Api의 결과를 로그로 보여줌. */
    private static final boolean API_RESPONSE_LOG = true;

	/**
	 * Api 결과를 받아 성공, 실패 처리함.
	 *
	 * @param url Api 주소
	 * @param object 응답 값
	 * @param status 응답 상태값
	 */
	@Override
	public void callback(String url, String object, AjaxStatus status) {
		// The base AjaxCallback handling runs before success or failure is dispatched.
		super.callback(url, object, status);

        if (DEBUG) {
            callbackLog(url, object, status);
        }

		// Only exactly 200 counts as success. Network errors and every other code reach onFailure
		// with the raw body, which may be null.
		if (status.getCode() == STATUS_CODE_OK) {
            onSuccess(object);
		} else {
            onFailure(object);
		}
	}

    /**
     * Api 로그를 보여줌.
     *
     * @param url Api 주소
     * @param object 응답 값
     * @param status 응답 상태값
     */
    private void callbackLog(String url, String object, AjaxStatus status) {
        // A null body logs nothing. A long body is logged in 3000-character chunks, e.g. 6500
        // characters become 3000, 3000 and 500.
        if (object != null) {
            String remainingText = object;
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
	public ApiCallbackString param(String name, Object value) {
		/** 파라미터가 null인 경우와 String 형식에서 빈 String 값인 경우에는 Api 호출 파라미터에서 제외. */
		if (value != null && (!(value instanceof String) || !StringUtils.isBlank(value.toString()))) {
			super.param(name, value);
		}
		return this;
	}

	/**
	 * 성공 처리.
	 * 
	 * @param responseString API 성공시 응답 String 값 
	 */
	public abstract void onSuccess(String responseString);

	/**
	 * 실패 처리.
	 * 
	 * @param responseString API 실패시 응답 String 값 
	 */
	public abstract void onFailure(String responseString);
}
