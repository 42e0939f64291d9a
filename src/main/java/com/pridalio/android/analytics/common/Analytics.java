/*
 * Acts as the static entry point of an analytics SDK. It holds process-wide state flags, sets up
 * settings and helper managers, and turns lifecycle, push and campaign calls into parameter maps
 * that are queued on RequestManager. initializeSdk must succeed first, because traceAction and
 * traceActionByForce both refuse to queue before it does. Tracing then waits on readiness gates:
 * device information must be collected and, when a logging user ID is required, setUserId must
 * have been called. The first time both gates hold, sendKeepingTrace emits the start and
 * activation traces and the one-time install and referrer traces. activate and deactivate keep a
 * counter under sLock that opens and closes the session that traceAction needs.
 */
package com.pridalio.android.analytics.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.pridalio.android.analytics.GameAnalytics;
import com.pridalio.android.analytics.common.config.Settings;
import com.pridalio.android.analytics.common.utils.InformationUtil;
import com.pridalio.android.analytics.common.utils.NetworkUtil;
import com.pridalio.android.analytics.common.utils.StringUtil;
import com.pridalio.android.analytics.common.utils.TimeLapseRecorder;
import com.pridalio.android.analytics.common.utils.Tracer;
import com.pridalio.android.analytics.googleplayservices.GooglePlayServicesManager;
import com.pridalio.android.analytics.heartbeat.HeartBeatManager;
import com.pridalio.android.analytics.model.RequestData;
import com.pridalio.android.analytics.promotion.PromotionManager;
import com.pridalio.android.analytics.toastpromotion.ToastPromotionManager;

import java.util.HashMap;

public class Analytics {
	private static final String TAG = "Analytics";
	
	/**
	 * 정상!!
	 */
	public static final int S_SUCCESS 							= 0x0000;
	/**
	 * 이미 초기화 되어 있음!!
	 */
	public static final int W_ALREADY_INITIALIZED 				= 0x1000;
	
	// Error
	public static final int E_NOT_INITIALIZED 					= 0x8000;						// SDK 초기화 안됨
	public static final int E_SESSION_CLOSED 					= 0x8001;						// 세션 시작되지 않음
	public static final int E_INVALID_PARAMS 					= 0x8002;						// 입력값이 유효하지 않음
	public static final int E_ALREADY_EXISTS 					= 0x8003;						// 기존 항목과 중복됨
	public static final int E_INTERNAL_ERROR 					= 0x8004;						// 로직 오류. 발생하면 안되는 케이스
	public static final int E_INSUFFICIENT_OPERATION 			= 0x8005;						// 입력값이 부족함
	public static final int E_APP_ID_IS_EMPTY 					= 0x8006;						// 앱아이디 누락
	public static final int E_ENTERPRISE_ID_IS_EMPTY 			= 0x8007;						// 회사 아이디 누락
	public static final int E_APP_VERSION_IS_EMPTY 				= 0x8008;						// 앱버전 누락
	public static final int E_TOKEN_EMPTY						= 0x8009;						// token 누락
	public static final int E_ACTIVITY_EMPTY					= 0x800A;						// activity 누락
	public static final int E_LOGGING_USER_ID_IS_EMPTY			= 0x800B;						// 로깅 유저 ID 누락
	public static final int E_MANIFEST_APPSTORE_MISSING				= 0x800C;						// appstore 누락
	
	/**
	 * The codes fall into ranges: 0x0000 for success, 0x1000 for a warning, 0x8000 and up for SDK
	 * errors, 0x2000 for platform problems and 0x7000 for campaign results. getResultMessage maps
	 * them back to text.
	 */
	public static final int E_GOOGLE_PLAY_SERVICE_ERROR	 		= 0x2000;
	public static final int E_UNSUPPORTED_ANDROID_VERSION 		= 0x2001;						// 연동 불가능한 안드로이드 OS 버전
	

	// Campaign Error
	public static final int E_CAMPAIGN_SHOW_EXPIRED				= 0x7000;						// 캠페인 노출 기간 만료
	public static final int E_CAMPAIGN_SHOW_ALREADY				= 0x7001;						// 캠페인이 이미 보여졌음
	public static final int E_CAMPAIGN_SHOW_PENDING 			= 0x7002;						// 캠페인이 보여질 예정임
	public static final int E_CAMPAIGN_SHOW_FAIL				= 0x7003;						// 캠페인이 실패
	public static final int E_CAMPAIGN_SHOW_BLOCKED				= 0x7004;						// 캠페인이 블로킹 또는 완료됨
	public static final int E_CAMPAIGN_NOTEXIST					= 0x7005;						// 캠페인이 없음
	public static final int E_CAMPAIGN_DISABLED					= 0x7006;						// 전체 캠페인 비활성화
	public static final int E_CAMPAIGN_USER_ID_IS_EMPTY			= 0x7007;						// 캠페인 유저 ID 누락
	
	/**
	 * These are TimeLapseRecorder keys. traceStart starts the first one and each ready
	 * traceActivation starts the second. traceDeactivation stops the second and falls back to the
	 * first.
	 */
	static final String DEFAULT_TIME_LAPSE_FROM_START_TO_FINISH			= "DEFAULT_TIME_LAPSE_FROM_START_TO_FINISH";
	static final String DEFAULT_TIME_LAPSE_FROM_ACTIVATE_TO_DEACTIVATE	= "DEFAULT_TIME_LAPSE_FROM_ACTIVATE_TO_DEACTIVATE";

	/**
	 * Holds the application context taken in initializeSdk, not the caller's context, so this
	 * static field does not keep an activity alive.
	 */
	static Context sApplicationContext;

	static boolean sInitialized 			= false;
	/**
	 * Set by startSession and cleared by endSession. traceAction rejects every event with
	 * E_SESSION_CLOSED while it is false.
	 */
	static boolean sSessionStarted;
	/**
	 * Becomes true only in the collectDeviceId callback. Every readiness check depends on it.
	 */
	static boolean sDeviceIdCollected 		= false;
	static boolean sUseLoggingUserId		= false;
	/**
	 * Set to true at initialization when logging IDs are not used. Otherwise it is set only by
	 * setUserId.
	 */
	static boolean sLoggingUserIdSetted		= false;
	/**
	 * Set by setCampaignUserId. readyForPromotion requires it.
	 */
	static boolean sCampginUserIdSetted		= false;
	/**
	 * Makes the start, activation and heartbeat bundle in sendKeepingTrace run at most once per
	 * process.
	 */
	static boolean sKeepingTraceSended		= false;
	/**
	 * Becomes true only after tracePushUserId has queued successfully, so a failed attempt is
	 * retried on the next activation, deactivation or keeping trace.
	 */
	static boolean sDeliveredPushUserId		= false;

	static int   mDeviceOrientation		    	= -1;

	/**
	 * sLock guards sMonitoringActivityCount in activate and deactivate. isActive reads the count
	 * without taking it.
	 */
	static Object  sLock 					= new Object();
	static int     sMonitoringActivityCount = 0;
	static boolean isDebugging 				= false;

	private static Intent mPushIntent;

	public static Context getApplicationContext() {
		return sApplicationContext;
	}

	public static void setDebugMode(boolean debug) {
		isDebugging = debug;
	}

	public static boolean getDebugMode() {
		return isDebugging;
	}

	/**
	 * This gate is for the anonymous install and referrer traces, which may go out before any
	 * logging user ID exists.
	 */
	public static boolean readyForTraceWithoutLoggingId() {
		return sInitialized && sDeviceIdCollected;
	}

	/**
	 * 로깅 타입 애널리틱스는 로깅아이디 세팅이 완료된 상태여야 패킷발생이 가능하다.
	 */
	public static boolean readyForTrace() {
		Tracer.debug(TAG, "Ready for Trace : init=" + sInitialized + " / didCollect=" + sDeviceIdCollected + " / setUserId=" + sLoggingUserIdSetted);
		// When logging IDs are off, sLoggingUserIdSetted is already true from initialization, so
		// only the first two flags matter.
		return sInitialized && sDeviceIdCollected && sLoggingUserIdSetted;
	}

	public static boolean readyForPromotion() {
		// isActive adds the condition that the monitoring count is above zero.
		return sInitialized && sDeviceIdCollected && sCampginUserIdSetted && isActive();
	}

	public static boolean isLoggingUserIdSetted() {
		Tracer.debug(TAG, "Logging User ID Setted : " + sLoggingUserIdSetted);
		return sLoggingUserIdSetted;
	}

	/**
	 * Returns S_SUCCESS, W_ALREADY_INITIALIZED or the first failure met. Any failure leaves
	 * sInitialized false, so a later call reruns the whole setup.
	 */
	public static int initializeSdk (Context applicationContext, String appId, String enterpriseId, String appVersion, final boolean useLoggingUserId) {
		// The result starts at E_UNSUPPORTED_ANDROID_VERSION so that the API level check below can
		// return it unchanged.
		int result = E_UNSUPPORTED_ANDROID_VERSION;
		if (!sInitialized) {
			Tracer.notice(TAG, "Analytics SDK Version : " + getVersion());
			Tracer.notice(TAG, "*********** initializSdk start **********");
			Tracer.debug(TAG, "- Analytics SDK Version : " + getVersion());
			Tracer.debug(TAG, "- App ID : " + appId);
			Tracer.debug(TAG, "- Company ID : " + enterpriseId);
			Tracer.debug(TAG, "- App Version : " + appVersion);

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1) {
				Tracer.debug(TAG, "os version "+Build.VERSION.SDK_INT+" " + Analytics.getResultMessage(result)  );
				Tracer.debug(TAG, "*********** initializSdk end (fail) **********");
				return result;
			}

			sApplicationContext = applicationContext.getApplicationContext();

			// The Settings result is checked only after the network, request and promotion helpers
			// are initialized and device information is collected, so those steps run even when
			// settings fail.
			result = Settings.getInstance().initialize(sApplicationContext);
			NetworkUtil.initialize(applicationContext);
			RequestManager.initialize(sApplicationContext);
			PromotionManager.initialize(sApplicationContext);

			InformationUtil.collectDeviceInformation(applicationContext);

			if (result != S_SUCCESS) {
				Tracer.debug(TAG, "*********** initializSdk end (fail) **********");
				return result;
			}
			// The flag is stored as the string "Y" or "N". checkLoggingUserId and
			// setCampaignUserId compare against "Y" with equals.
			if (useLoggingUserId)
				Settings.getInstance().setValueForKey("useLoggingUserId", "Y");
			else
				Settings.getInstance().setValueForKey("useLoggingUserId", "N");

			Settings.getInstance().setValueForKey("appId", appId);
			Settings.getInstance().setValueForKey("enterpriseId", enterpriseId);
			Settings.getInstance().setValueForKey("appVersion", appVersion);

			// These checks read the stored values back. A null appId, enterpriseId or appVersion
			// is reported in that order, and only the first missing one is returned.
			if (Settings.getInstance().getObjectForKey("appId") == null) {
				return E_APP_ID_IS_EMPTY;
			}

			if (Settings.getInstance().getObjectForKey("enterpriseId") == null) {
				return E_ENTERPRISE_ID_IS_EMPTY;
			}

			if (Settings.getInstance().getObjectForKey("appVersion") == null) {
				return E_APP_VERSION_IS_EMPTY;
			}

			// Google Play services is checked last. On failure nothing is marked initialized,
			// although the values above stay stored.
			if (!GooglePlayServicesManager.keepGoing(sApplicationContext)) {
				// Google 플레이 서비스가 구동중이지 않아서 초기화를 중지합니다.
				return E_GOOGLE_PLAY_SERVICE_ERROR;
			}

			sInitialized = true;
			// When logging IDs are not used, the logging-ID gate counts as satisfied at once.
			// readyForTrace then waits only for device collection.
			sLoggingUserIdSetted = useLoggingUserId ? false : true;
			sUseLoggingUserId = useLoggingUserId;

			Tracer.notice(TAG, "- Use Logging Flag : " + Settings.getInstance().getObjectForKey("useLoggingUserId"));

			Tracer.debug(TAG, "- Log Server : " + Settings.getInstance().getObjectForKey("serverHost"));
			Tracer.debug(TAG, "- Promotion List Server : " + Settings.getInstance().getObjectForKey("promotionHost"));
			Tracer.debug(TAG, "- Promotion Exec Server : " + Settings.getInstance().getObjectForKey("promotionExecHost"));
			Tracer.debug(TAG, "- Promotion Info Server : " + Settings.getInstance().getObjectForKey("toastPromotionInfoHost"));

			// The advertising ID is read on a separate thread. When logging IDs are off it becomes
			// the campaign user ID, which also starts PromotionManager.
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					String AdId = GooglePlayServicesManager.getInstance().getAdvertiseID(applicationContext);

					if (!useLoggingUserId) {
						Analytics.setCampaignUserId(AdId);
					}
				}
			});

			t.start();
			result = S_SUCCESS;
		} else {
			// A repeat call changes nothing, yet it still falls through to the success log line
			// below.
			result = W_ALREADY_INITIALIZED;
		}
		Tracer.notice(TAG, "*********** initializSdk end (success) **********");
		return result;
	}

	/**
	 * The checks run in a fixed order. For example, an SDK that is initialized, has its logging ID
	 * set and has no active activity yields E_SESSION_CLOSED.
	 */
	protected static int checkLoggingUserId() {

		if (Settings.getInstance().getObjectForKey("useLoggingUserId").equals("Y") && !Analytics.isLoggingUserIdSetted()) {
			return E_LOGGING_USER_ID_IS_EMPTY;
		} else if (!Analytics.isInitialized()) {
			return E_NOT_INITIALIZED;
		} else if (!Analytics.isActive()) {
			return E_SESSION_CLOSED;
		} else {
			return S_SUCCESS;
		}
	}

	/**
	 * When not initialized, it returns E_NOT_INITIALIZED without storing anything. Otherwise it
	 * stores the logging ID and, if withCampaign is set, the campaign ID as well.
	 */
	public static int setUserId(String userId, boolean withCampaign) {
		int result = S_SUCCESS;
		Tracer.notice(TAG, "Set User ID : " +  userId + " / " + withCampaign);

		if (!isInitialized())
			result = E_NOT_INITIALIZED;
		else {
			setLoggingUserId(userId);

			if (withCampaign) {
				setCampaignUserId(userId);
			}

			// In logging-ID mode this is where the gate opens. sendKeepingTrace then sends the
			// first start and activation, provided device information has already been collected.
			if (sUseLoggingUserId) {

				sLoggingUserIdSetted = true;
				sendKeepingTrace();
			}
		}
		return result;
	}

	private static int setLoggingUserId(String userId) {
		int result = S_SUCCESS;
		Tracer.notice(TAG, "setLoggingUserId(" +  userId + ")");

		if (!isInitialized())
			result = E_NOT_INITIALIZED;
		else {

			InformationUtil.setLoggingId(userId);
		}
		return result;
	}

	/**
	 * Called from setUserId and from the advertising-ID thread in initializeSdk. Each call
	 * overwrites campaign_userId and calls PromotionManager start again.
	 */
	private static int setCampaignUserId(String userId) {
		int result = S_SUCCESS;
		Tracer.notice(TAG, "setCampaignUserId(" +  userId + ")");
		if (!isInitialized())
			result = E_NOT_INITIALIZED;
		else {
			sCampginUserIdSetted = true;
			
			Settings.getInstance().setValueForKey("campaign_userId", userId);

			PromotionManager.getInstance().start();

			// Toast promotion info is requested only in logging-ID mode, when the campaign ID came
			// from setUserId.
			if (Settings.getInstance().getObjectForKey("useLoggingUserId").equals("Y")) {
				ToastPromotionManager.getInstance().getToastPromotionInfo(true);
			}
		}
		return result;
	}

	/**
	 * Builds the fields shared by every event, with "t" as the event type. Callers add their own
	 * keys on top. An exception is logged and the partly filled map is still returned.
	 */
	public static HashMap<String, Object> traceCommonInformation(String type) {
		HashMap<String, Object> mapParam = new HashMap<String, Object>();
		Settings settings = Settings.getInstance();

		String appUid = settings.getObjectForKey("logging_userId");

		GooglePlayServicesManager googlePlayServicesManager = GooglePlayServicesManager.getInstance();
		NetworkUtil nw = NetworkUtil.getInstance();
		try {
			mapParam.put("pv", settings.getObjectForKey("protocolVersion"));
			mapParam.put("cid", settings.getObjectForKey("enterpriseId"));
			mapParam.put("aid", settings.getObjectForKey("appId"));
			mapParam.put("av", settings.getObjectForKey("appVersion"));

			mapParam.put("pb", settings.getObjectForKey("packageName"));

			mapParam.put("rs", settings.getObjectForKey("resolutionScreen"));
			mapParam.put("did", InformationUtil.getDeviceId());

			mapParam.put("ip", InformationUtil.getClientIp());
			mapParam.put("ts", InformationUtil.getClientTimeStamp());
			mapParam.put("cc", InformationUtil.getCountryCode());

			mapParam.put("os", InformationUtil.getOsType());

			// A missing logging_userId is sent as an empty string rather than null.
			mapParam.put("app-uid", (appUid == null) ? "" : appUid);
			mapParam.put("uuid", InformationUtil.getUUID());
			mapParam.put("uid", InformationUtil.getLoggingUserId());
			mapParam.put("lc", InformationUtil.getLocale());
			mapParam.put("dnm", InformationUtil.getDeviceName());
			mapParam.put("cr", InformationUtil.getCarrier());
			mapParam.put("osv", InformationUtil.getOsVersion());
			mapParam.put("tz", InformationUtil.getTimezone());
			mapParam.put("store", settings.getObjectForKey("appstore"));
			mapParam.put("nw", nw.getNetworkType());
			// This "ex" map carries tracking data. traceStart always replaces it, and
			// traceActivation replaces it when a campaign ID or exec referrer is present.
			HashMap<String, Object> mapExt = new HashMap<String, Object>();

			mapExt.put("track-id", googlePlayServicesManager.getTrackId(sApplicationContext));
			mapExt.put("track-enable", googlePlayServicesManager.getTrackEnable(sApplicationContext));
			mapParam.put("ex", mapExt);
			mapParam.put("t", type);

		} catch (Exception e) {
			Tracer.error(TAG, e.getMessage());

			e.printStackTrace();
		}
		return mapParam;
	}

	/**
	 * activate runs first and adds one to the monitoring count. If it fails, its code is returned
	 * and nothing is sent. On success, the one-time install and referrer traces go out before the
	 * "s" event.
	 */
	private static int traceStart() {

		int result;
		result = activate();
		if (result != S_SUCCESS) {

		} else {

			executeTraceInstallation();
			TimeLapseRecorder.getIntance().startTimer(DEFAULT_TIME_LAPSE_FROM_START_TO_FINISH, true);
			Settings settings = Settings.getInstance();

			GooglePlayServicesManager googlePlayServicesManager = GooglePlayServicesManager.getInstance();
			try {
				HashMap<String, Object> mapParam = traceCommonInformation("s");

				mapParam.put("ua", settings.getObjectForKey("userAgent"));
				
				HashMap<String, Object> mapExt = new HashMap<String, Object>();
				mapExt.put("track-id", googlePlayServicesManager.getTrackId(sApplicationContext));
				mapExt.put("track-enable", googlePlayServicesManager.getTrackEnable(sApplicationContext));

				// The campaign ID comes from push extras through setPushData. It is not removed
				// here, so the next ready traceActivation sends it again and then clears it.
				String cid = settings.getObjectForKey("cid");
				if (cid != null) {
					mapExt.put("cpid", cid);

					String psq = settings.getObjectForKey("psq");
					if (psq != null) {
						// psq must parse as an integer. A NumberFormatException lands in the catch
						// and returns E_INTERNAL_ERROR.
						mapExt.put("seq", Integer.valueOf(psq));
					}
				}

				mapParam.put("ex", mapExt);
				result = traceAction(mapParam);

			} catch (Exception e) {
				Tracer.error(TAG, e.getMessage());

				e.printStackTrace();
				result = E_INTERNAL_ERROR;
			}
		}
		return result;
	}

	private static void redrawPromotion(Activity activity) {

	}

	/**
	 * Copies push extras into Settings. cid is also kept under cid_for_notify, which
	 * traceActivation does not clear.
	 */
	private static void setPushData(Bundle bundle) {
		if (bundle != null) {
			String cid = bundle.getString("cid");
			if (cid != null) {

				Settings.getInstance().setValueForKey("cid", cid);
				Settings.getInstance().setValueForKey("cid_for_notify", cid);
			}

			String pexe = bundle.getString("pexe");
			if (pexe != null) {
				Settings.getInstance().setValueForKey("pexe", pexe);
			}

			String psq = bundle.getString("psq");
			if (psq != null) {
				Settings.getInstance().setValueForKey("psq", psq);
			}

		}
	}

	/**
	 * 저장된 exec referrer("key_value,key_value" 형식)를 맵으로 변환한다. 전송 대상이 아니면 null.
	 */
	private static HashMap<String, String> getExecReferrerMap() {
		HashMap<String, String> ex = null;
		Settings settings = Settings.getInstance();

		if (settings.shouldSendExecReferrer() && settings.getExecReferrer().length() > 0) {
			ex = new HashMap<>();
			String referrer = settings.getExecReferrer();
			Tracer.debug(TAG, "Referrer@Activation : " + referrer);
			// For example, "a_1,b_2" gives {a=1, b=2}. "c_d_e" puts only c=d, and an entry without
			// an underscore, such as "x", is dropped.
			String[] referrerInfoArr = referrer.split(",");
			String[] referrerInfo;

			for (String referrerStr : referrerInfoArr) {
				referrerInfo = referrerStr.split("_");
				if (referrerInfo.length >= 2) {
					ex.put(referrerInfo[0], referrerInfo[1]);
				}
			}
		}
		return ex;
	}

	/**
	 * Push extras and the user agent are read before the initialization check, so they are
	 * captured even on early calls. If tracing is not ready, it returns S_SUCCESS and relies on
	 * sendKeepingTrace to replay the activation with a null activity.
	 */
	public static int traceActivation(Activity activity) {

		Tracer.notice(TAG, "traceActivation(" + activity +  ")");

		if (activity != null && activity.getIntent() != null)
		{
			setPushData(activity.getIntent().getExtras());
			getUserAgent(activity);
		}

		int result;
		if (!sInitialized) {
			result = E_NOT_INITIALIZED;
		} else if (!readyForTrace()) {
			// 액티베이션은 디바이스 정보가 수집되지 않은 상태에서 발생할 수 있습니다.
			// 이 경우 실제 액티베이션은 동작하지 않고, 정보 수집 완료 시점에서 다시 실행하는 것으로 합니다.
			// 이 경우의 결과값은 정상으로 취급합니다.
			collectDeviceId();
			result = S_SUCCESS;
		} else {

			deliverPushUserId();		// push user id trace.

			result = activate();
			if (result != S_SUCCESS) {

			} else {

				// The one-time referrer and deeplink traces are sent before the "a" event, and
				// only after activate has opened the session.
				executeTraceRefferer();
				sendFacebookDeeplinkInfo();
				TimeLapseRecorder.getIntance().startTimer(DEFAULT_TIME_LAPSE_FROM_ACTIVATE_TO_DEACTIVATE, true);

				Settings settings = Settings.getInstance();

				GooglePlayServicesManager googlePlayServicesManager = GooglePlayServicesManager.getInstance();

				// The exec referrer map is read here but used only when no campaign ID is pending.
				HashMap<String, String> ex = getExecReferrerMap();

				try {
					HashMap<String, Object> mapParam = traceCommonInformation("a");
					mapParam.put("ua", settings.getObjectForKey("userAgent"));
					
					String cid = settings.getObjectForKey("cid");
					if (cid != null) {
						HashMap<String, Object> mapExt = new HashMap<String, Object>();
						mapExt.put("track-id", googlePlayServicesManager.getTrackId(sApplicationContext));
						mapExt.put("track-enable", googlePlayServicesManager.getTrackEnable(sApplicationContext));
						mapExt.put("cpid", cid);
						mapParam.put("ex", mapExt);
						// cid and psq are removed once put, so a push campaign rides on exactly
						// one activation. psq is read only when cid exists.
						settings.removeObjectForKey("cid");

						String psq = settings.getObjectForKey("psq");
						if (psq != null) {
							mapExt.put("seq", Integer.valueOf(psq));
							settings.removeObjectForKey("psq");
						}
					} else if (ex != null) {
						mapParam.put("ex", ex);
						settings.updateExecReferrer();
					}

					result = traceAction(mapParam);
				} catch (Exception e) {
					Tracer.error(TAG, e.getMessage());

					result = E_INTERNAL_ERROR;
				}
			}
		}
		return result;
	}

	/**
	 * Both blocks read the same stored deeplink string from default shared preferences. Each sends
	 * its own trace type and updates its own flag only when the string exists, so a missing value
	 * is retried on later calls.
	 */
	public static void sendFacebookDeeplinkInfo() {
		// Facebook Deeplink
		Settings settings = Settings.getInstance();

		if (settings.shouldSendInstallReferrerFacebookAnonymous()) {
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(sApplicationContext);
			String fbref = null;
			fbref = sharedPref.getString("FACEBOOK_DEEPLINK_INFO", null);
			if (fbref != null) {
				Tracer.debug(TAG, "Send facebook deeplink info anonymous : " + fbref);
				GameAnalytics.traceInstallationReferrerByAnonymous(fbref);
				settings.updateInstallReferrerFacebookAnonymous(sApplicationContext);
			}
		}
		
		if (settings.shouldSendFacebookDeeplinkInfo()) {
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(sApplicationContext);
			String fbref = null;
			fbref = sharedPref.getString("FACEBOOK_DEEPLINK_INFO", null);
			if (fbref != null) {
				Tracer.debug(TAG, "Send facebook deeplink info : " + fbref);
				GameAnalytics.traceInstallationReferrer(fbref);
				settings.updateFacebookDeeplinkInfoSent(sApplicationContext);
			}
		}
	}


	/**
	 * A WebView must be created on the UI thread, hence runOnUiThread. It runs the block at once
	 * on the UI thread and otherwise posts it, storing the value later. A failure stores a
	 * fallback text that is non-empty, so it is never fetched again.
	 */
	private static void getUserAgent(Activity activity) {
		String userAgent = Settings.getInstance().getObjectForKey("userAgent");

		if (userAgent == null || userAgent.length() == 0) {
			Tracer.debug(TAG, "Get UserAgent");
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String userAgent;
					try {
						WebView web = new WebView(sApplicationContext);
						userAgent = web.getSettings().getUserAgentString();
					} catch (Exception e) {
						userAgent = String.format("Fail to get User Agent (OS Version:%s) (Device Model:%s)", Build.VERSION.RELEASE, Build.MODEL);
						e.printStackTrace();
					}
					Tracer.debug(TAG, "UserAgent : " + userAgent);
					Settings.getInstance().setValueForKey("userAgent", userAgent);
				}
			});
		}

	}

	/**
	 * 활성화 타이머(없으면 시작 타이머)를 멈추고, 경과 시간(초)과 함께 Deactivation Trace를 전송한 뒤
	 * 모니터링 중인 Activity 수를 감소시킵니다.
	 */
	public static int traceDeactivation(Activity activity) {

		Tracer.notice(TAG, "traceDeactivation(" + activity + ")");
		long lapse = TimeLapseRecorder.getIntance().stopTimer(DEFAULT_TIME_LAPSE_FROM_ACTIVATE_TO_DEACTIVATE);

		// -1 is treated as the activation timer not running, for example after only traceStart.
		// The start-to-finish timer is then stopped instead.
		if (lapse == -1) {
			lapse = TimeLapseRecorder.getIntance().stopTimer(DEFAULT_TIME_LAPSE_FROM_START_TO_FINISH);
		}

		executeTraceRefferer();

		deliverPushUserId();

		try {

			HashMap<String, Object> mapParam = traceCommonInformation("d");
			// Integer division gives whole seconds: 65432 ms becomes 65. If both timers return -1,
			// -1 / 1000 is 0 in Java, so du is sent as 0.
			long sec = lapse / 1000;
			mapParam.put("du", sec);
			// The trace result is ignored. Even when the session is closed and nothing is queued,
			// deactivate still runs and supplies the returned code.
			traceAction(mapParam);

		} catch (Exception e) {

			Tracer.error(TAG, e.getMessage());
			return E_INTERNAL_ERROR;
		}

		return deactivate();
	}

	/**
	 * Synchronized on the class because it is reached both from setUserId and from the device
	 * collection callback. The first block runs on every call, while its sends are gated by their
	 * own Settings flags.
	 */
	private synchronized static void sendKeepingTrace() {

		Tracer.debug(TAG, "Send Keeping Trace");

		if (readyForTraceWithoutLoggingId()) {
			executeTraceInstallationAnonymous();
			executeTraceInstallationReferrerAnonymous();
			deliverPushUserId();
		}

		// Runs once, when both gates first hold. traceStart and traceActivation(null) each add one
		// to the monitoring count.
		if(readyForTrace() && !sKeepingTraceSended) {

			Analytics.traceStart();
			Analytics.traceActivation(null);
			sendFacebookDeeplinkInfo();
			HeartBeatManager.getInstance().start();
			sKeepingTraceSended = true;

		}
	}

	/**
	 * The callback ignores completion while uninitialized. Otherwise it opens the device gate,
	 * runs sendKeepingTrace and notifies PromotionManager.
	 */
	private static void collectDeviceId()
	{
		InformationUtil.collectDeviceInformation(sApplicationContext, new InformationUtil.IOnLoadInformation() {

			@Override
			public void onComplete() {
				if (sInitialized) {

					sDeviceIdCollected = true;
					sendKeepingTrace();
					PromotionManager.getInstance().onDeviceIdCollect();
				}
			}
		});
	}

	/**
	 * The install-family traces use traceActionByForce, so they queue even when no session is
	 * open.
	 */
	public static int traceInstallation() {

		Settings settings= Settings.getInstance();
		try {

			HashMap<String, Object> mapParam = traceCommonInformation("i");

			mapParam.put("ua", settings.getObjectForKey("userAgent"));

			return traceActionByForce(mapParam);

		} catch (Exception e) {
			Tracer.error(TAG, e.getMessage());
			return E_INTERNAL_ERROR;
		}
	}

	public static int traceInstallationReferrer(String referrer) {
		Settings settings= Settings.getInstance();

		try {

			HashMap<String, Object> mapParam = traceCommonInformation("ir");

			mapParam.put("ua", settings.getObjectForKey("userAgent"));

			mapParam.put("inpath", referrer);
			return traceActionByForce(mapParam);

		} catch (Exception e) {

			Tracer.error(TAG, e.getMessage());
			return E_INTERNAL_ERROR;
		}
	}

	public static int traceInstallationReferrerByAnonymous(String referrer) {
		Settings settings= Settings.getInstance();

		try {

			HashMap<String, Object> mapParam = traceCommonInformation("iar");

			mapParam.put("ua", settings.getObjectForKey("userAgent"));

			mapParam.put("inpath", referrer);

			return traceActionByForce(mapParam);
		} catch (Exception e) {

			Tracer.error(TAG, e.getMessage());
			return E_INTERNAL_ERROR;
		}
	}

	private static int traceInstallationByAnonymous() {
		Settings settings= Settings.getInstance();

		try {

			HashMap<String, Object> mapParam = traceCommonInformation("ia");
			mapParam.put("ua", settings.getObjectForKey("userAgent"));
			return traceActionByForce(mapParam);

		} catch (Exception e) {
			Tracer.error(TAG, e.getMessage());
			return E_INTERNAL_ERROR;
		}
	}

	/**
	 * Requires appstore metadata. The local-install flag is updated only on a successful queue, so
	 * a failure is retried on the next traceStart. The referrer step runs in every case.
	 */
	private static void executeTraceInstallation() {
		Settings settings= Settings.getInstance();
		final String store =  settings.getObjectForKey("appstore");
		if (store != null) {
			if (settings.shouldSendLocalInstallReferrer()) {

				int result = traceInstallation();
				if (result == S_SUCCESS) {
					Tracer.debug(TAG, "install trace success!! ... store: " + store);
					settings.updateLocalInstallReferrer(sApplicationContext);
				}
			}
		}

		executeTraceRefferer();
	}

	private static void executeTraceRefferer() {
		Settings settings= Settings.getInstance();

		if (settings.shouldSendInstallReferrer()) {
			String referrer = null;
			if (sApplicationContext != null) {
				SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(sApplicationContext);
				// The default "unknown" and a null value both mean there is no referrer to send.
				referrer = sharedPref.getString("INSTALL_REFERRER_URL", "unknown");
				if (referrer == null || referrer.equalsIgnoreCase("unknown")) {
					Tracer.debug(TAG, "install referrer is empty. do not send.");
				} else {
					int result = traceInstallationReferrer(referrer);
					if (result == S_SUCCESS) {
						Tracer.notice(TAG, "install referrer trace success!! ... install path: " + referrer);
						settings.updateInstallReferrer(sApplicationContext);
					}
				}
			}
		}
	}

	/**
	 * All three conditions must hold: appstore metadata, the local-install flag and the
	 * anonymous-install flag.
	 */
	private static void executeTraceInstallationAnonymous() {
		Settings settings= Settings.getInstance();
		String store =  settings.getObjectForKey("appstore");
		if (store != null) { // should trace
			if (settings.shouldSendLocalInstallReferrer()) {
				if (settings.shouldSendInstallAnonymous()) {

					int result = traceInstallationByAnonymous();
					if (result == S_SUCCESS) {
						Tracer.debug(TAG, "install anonymous trace success!! ... store: " + store);
						settings.updateInstallAnonymous(sApplicationContext);
					}
				}
			}
		}
	}

	/**
	 * Two independent parts follow, the stored install referrer and the deeplink referrer. Both
	 * use the "iar" type, and each flag is updated only on success.
	 */
	private static void executeTraceInstallationReferrerAnonymous() {
		Settings settings= Settings.getInstance();

		if (settings.shouldSendInstallReferrerAnonymous()) {

			String installPath = null;
			installPath = settings.getInstallReferrer();
			if (installPath == null || installPath.equalsIgnoreCase("unknown")) {
				Tracer.debug(TAG, "install referrer anonymous is empty. do not send.");
			} else {
				int result = traceInstallationReferrerByAnonymous(installPath);
				if (result == S_SUCCESS) {
					Tracer.debug(TAG, "install referrer anonymous trace success!! ... installationPath : " + installPath);
					settings.updateInstallReferrerAnonymous(sApplicationContext);
				}
			}
		}

		// FACEBOOK DEEPLINK
		if (settings.shouldSendInstallReferrerFacebookAnonymous()) {

			String facebookInstallPath = null;
			facebookInstallPath = settings.getInstallReferrerFacebook();
			if (facebookInstallPath == null || facebookInstallPath.equalsIgnoreCase("unknown")) {
				Tracer.debug(TAG, "install referrer anonymous facebook is empty. do not send.");
			} else {
				int result = traceInstallationReferrerByAnonymous(facebookInstallPath);
				if (result == S_SUCCESS) {
					Tracer.debug(TAG, "install referrer anonymous facebook trace success!! ... installationPath : " + facebookInstallPath);
					settings.updateInstallReferrerFacebookAnonymous(sApplicationContext);
				}
			}
		}
	}

	/**
	 * Sends the push token as the "k" event through the forced path, so it can go out before a
	 * session opens.
	 */
	public static int tracePushUserId(String token) {

		try {

			HashMap<String, Object> mapParam = traceCommonInformation("k");
			mapParam.put("tk", token);

			return traceActionByForce(mapParam);

		} catch (Exception e) {
			Tracer.error(TAG, e.getMessage());
			return E_INTERNAL_ERROR;
		}
	}

	/**
	 * The campaign events (c, h, w, x, wc) use traceAction, so they return E_SESSION_CLOSED unless
	 * a session is open.
	 */
	public static int traceCampaignClick(String campaignId) {
		int result = S_SUCCESS;
		try {

			HashMap<String, Object> mapParam = traceCommonInformation("c");
			mapParam.put("cpid", campaignId);
			return traceAction(mapParam);
		} catch (Exception e) {
			Tracer.error(TAG, e.getMessage());
			result = E_INTERNAL_ERROR;
		}

		return result;
	}

	public static int traceCampaignAchievement(String campaignId) {
		int result = S_SUCCESS;
		try {

			HashMap<String, Object> mapParam = traceCommonInformation("h");
			mapParam.put("cpid", campaignId);
			result = traceAction(mapParam);

		} catch (Exception e) {
			Tracer.error(TAG, e.getMessage());

			result = E_INTERNAL_ERROR;
		}
		return result;

	}

	public static int traceCampaignReward(String campaignId) {
		int result = S_SUCCESS;
		try {
			HashMap<String, Object> mapParam = traceCommonInformation("w");
			mapParam.put("cpid", campaignId);
			result = traceAction(mapParam);

		} catch (Exception e) {

			Tracer.error(TAG, e.getMessage());

			result = E_INTERNAL_ERROR;
		}
		return result;
	}

	public static int traceCampaignExposure(String campaignId) {
		int result = S_SUCCESS;
		try {

			HashMap<String, Object> mapParam = traceCommonInformation("x");
			mapParam.put("cpid", campaignId);

			result = traceAction(mapParam);

		} catch (Exception e) {

			Tracer.error(TAG, e.getMessage());
			result = E_INTERNAL_ERROR;
		}
		return result;
	}


	public static int traceRewardClick(String campaignId) {
		int result = S_SUCCESS;
		try {

			HashMap<String, Object> mapParam = traceCommonInformation("wc");
			mapParam.put("cpid", campaignId);
			result = traceAction(mapParam);

		} catch (Exception e) {
			Tracer.error(TAG, e.getMessage());
			result = E_INTERNAL_ERROR;
		}
		return result;
	}

	/**
	 * This value is sent as "kv" with every queued request.
	 */
	public static String getVersion() {
		return "1.4.5";
	}

	/**
	 * Reached only from activate while sLock is held. It starts the request, promotion and
	 * heartbeat managers.
	 */
	private static int startSession() {
		int result;
		if (!sInitialized) {
			result = E_NOT_INITIALIZED;
		} else {

			RequestManager.getInstance().start();
			PromotionManager.getInstance().start();
			HeartBeatManager.getInstance().start();

			result = S_SUCCESS;
			sSessionStarted = true;
		}
		return result;
	}

	/**
	 * Stops only the heartbeat. RequestManager keeps running, so forced traces can still queue.
	 */
	private static int endSession() {
		int result = S_SUCCESS;

		if (!sInitialized) {
			result = E_NOT_INITIALIZED;
		} else {
			HeartBeatManager.getInstance().stop();
			sSessionStarted = false;
		}
		return result;
	}

	/**
	 * Guarded by sLock together with deactivate. The count holds one for traceStart plus one per
	 * active activity; the first activate while the session is closed starts it.
	 */
	private static int activate() {
		int result;
		if (!sInitialized) {
			result = E_NOT_INITIALIZED;
		} else {

			synchronized (sLock) {
				sMonitoringActivityCount = sMonitoringActivityCount + 1;
				Tracer.debug(TAG, "Active : " + sMonitoringActivityCount);
				if (!sSessionStarted) {
					startSession();
				}
				result = S_SUCCESS;
			}
		}
		return result;
	}

	private static int deactivate() {
		int result = S_SUCCESS;
		if (!sInitialized) {
			result = E_NOT_INITIALIZED;
		} else {

			synchronized (sLock) {
				sMonitoringActivityCount = sMonitoringActivityCount - 1;
				Tracer.debug(TAG, "Deactive : " + sMonitoringActivityCount);
				// Only traceStart's count left: no activity is active. That count is kept, so a
				// later pair of activities again ends the session only with the last one.
				if (sMonitoringActivityCount <= 1)
				{
					endSession();
					// A deactivation with no prior activation would take the count from 0 to -1.
					// The clamp resets it to 0 so later activations count correctly.
					sMonitoringActivityCount = Math.max(sMonitoringActivityCount, 0);
				}
			}
		}
		return result;
	}

	/**
	 * Mutates the caller's map by adding debug and kv. A null from RequestData.createWithMapData
	 * becomes E_INVALID_PARAMS.
	 */
	protected static int traceAction(HashMap<String, Object> mapParams) {
		int result = S_SUCCESS;

		if (!sInitialized) {
			result = E_NOT_INITIALIZED;
		} else if (!sSessionStarted) {
			result = E_SESSION_CLOSED;
		} else {

			// The debug flag read here is GameAnalytics.getDebugMode, not the isDebugging field
			// set by setDebugMode.
			if (GameAnalytics.getDebugMode()) {
				mapParams.put("debug", "on");
			}

			mapParams.put("kv", getVersion());

			RequestData request = RequestData.createWithMapData(mapParams);
			if (request != null) {
				RequestManager.getInstance().addRequest(request);
			} else {
				result = E_INVALID_PARAMS;
			}
		}
		return result;
	}

	protected static int traceActionByForce(HashMap<String, Object> mapParams) {
		int result = S_SUCCESS;

		if (!sInitialized) {
			result = E_NOT_INITIALIZED;
		} else {

			// Without a session only RequestManager is started. sSessionStarted stays false, so
			// traceAction keeps refusing events.
			if (!sSessionStarted) {
				RequestManager.getInstance().start();
			}

			if (GameAnalytics.getDebugMode()) {
				mapParams.put("debug", "on");
			}

			mapParams.put("kv", getVersion());
			RequestData request = RequestData.createWithMapData(mapParams);
			if (request != null) {

				RequestManager.getInstance().addRequest(request);
			} else {
				result = E_INVALID_PARAMS;
			}
		}
		return result;
	}

	public static void setPushIntent(Intent intent) {
		mPushIntent = intent;
	}

	public static Intent getPushIntent() {
		return mPushIntent;
	}

	/**
	 * An empty push user ID sends nothing and leaves the flag false, so the next caller tries
	 * again.
	 */
	private static void deliverPushUserId()
	{
		if(!sDeliveredPushUserId)
		{
			// Push User ID
			final String pushUserId = InformationUtil.getPushUserId();

			if(!StringUtil.isEmpty(pushUserId))
			{
				// Push 유저 아이디는 가지고 있는데, Tracing 실패한 경우에는 푸시유저아이디 전송여부를 true 로 처리하지 않음.
				if(0 == tracePushUserId(pushUserId))
				{
					sDeliveredPushUserId = true;
					Tracer.debug(TAG, "Push User ID Delivered : " + pushUserId);
				}
			}
		}
	}

	public static boolean isActive() {
		Tracer.debug(TAG, "Monitoring Activity Count : " + sMonitoringActivityCount);
		// For example, traceStart and traceActivation raise the count to 2 and traceDeactivation
		// lowers it to 1. This stays true after the session has ended.
		return (sMonitoringActivityCount > 0);
	}

	public static boolean isInitialized() {
		Tracer.debug(TAG, "Initialized : " + sInitialized);
		return sInitialized;
	}

	/**
	 * Any code without a case, including unknown values, returns "Unsupported Error Code".
	 */
	public static String getResultMessage(int resultCode) {

		String result = "Unsupported Error Code";

		switch (resultCode) {
			case Analytics.E_NOT_INITIALIZED:
				result = "SDK is not initialized. please call initializeSdk first";
				break;
			case Analytics.S_SUCCESS:
				result = "Success";
				break;
			case Analytics.W_ALREADY_INITIALIZED:
				result = "Was already Initalized";
				break;
			case Analytics.E_SESSION_CLOSED:
				result = "SDK is not started session. please call trackActivation first";
				break;
			case Analytics.E_INVALID_PARAMS:
				result = "Invalid parameter(s)";
				break;
			case Analytics.E_ALREADY_EXISTS:
				result = "Already exists";
				break;
			case Analytics.E_CAMPAIGN_NOTEXIST:
				result = "campaign do not exist";
				break;
			case Analytics.E_CAMPAIGN_SHOW_EXPIRED:
				result = "campaign show exipred";
				break;
			case Analytics.E_CAMPAIGN_SHOW_ALREADY:
				result = "campaign show already";
				break;
			case Analytics.E_CAMPAIGN_SHOW_BLOCKED:
				result = "campaign is blocked or completed";
				break;
			case Analytics.E_CAMPAIGN_SHOW_PENDING:
				result = "campaign show pending";
				break;
			case Analytics.E_CAMPAIGN_SHOW_FAIL:
				result = "campaign show fail";
				break;
			case Analytics.E_CAMPAIGN_DISABLED:
				result = "whole campaign of device is disabled by user";
				break;
			case Analytics.E_INTERNAL_ERROR:
				result = "Internal error";
				break;
			case Analytics.E_INSUFFICIENT_OPERATION:
				result = "Insufficient operation";
				break;
			case Analytics.E_APP_ID_IS_EMPTY:
				result = "Application id cannot be empty";
				break;
			case Analytics.E_ENTERPRISE_ID_IS_EMPTY:
				result = "enterprise id cannot be empty";
				break;
			case Analytics.E_APP_VERSION_IS_EMPTY:
				result = "Application version cannot be empty";
				break;
			case Analytics.E_UNSUPPORTED_ANDROID_VERSION:
				result = "unsupported android version";
				break;
			case Analytics.E_TOKEN_EMPTY:
				result = "device token cannot be empty";
				break;
			case Analytics.E_ACTIVITY_EMPTY:
				result = "activity cannot be empty";
				break;
			case Analytics.E_LOGGING_USER_ID_IS_EMPTY:
				result = "logging user id cannot be empty";
				break;
			case Analytics.E_MANIFEST_APPSTORE_MISSING:
				result = "appstore meta tag is missing check AndroidManifest.xml";
				break;
			case Analytics.E_CAMPAIGN_USER_ID_IS_EMPTY:
				result = "campaign user id cannot be empty";
				break;
			case Analytics.E_GOOGLE_PLAY_SERVICE_ERROR:
				result = "google play service error";
				break;
			default:
				break;
		}

		return result;
	}
}
