package com.pridalio.android.analytics.unity;

import android.app.Activity;
import android.os.Bundle;

import com.pridalio.android.analytics.GameAnalytics;
import com.pridalio.android.analytics.common.utils.Tracer;
import com.pridalio.android.analytics.exception.CampaignException;
import com.pridalio.android.analytics.promotion.model.CampaignInfo;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;
import java.util.Map;

/**
 * 유니티 C# 용 API
 */
public class UnityActivity extends UnityPlayerActivity {

	private static final String TAG = "UnityActivity";

	/* (non-Javadoc)
	 * @see com.unity3d.player.UnityPlayerActivity#onCreate(android.os.Bundle)
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * SDK version 얻기
	 * @return SDK version
	 */
	public static String getVersion() {
		return GameAnalytics.getVersion();
	}

	/**
	 * 디버그 모드 설정
	 * @param isDebug 디버그 모드 ture/false
	 */
	public static void setDebugMode(boolean isDebug) {
		GameAnalytics.setDebugMode(isDebug);
	}

	/**
	 * 디버그 모드 얻기
	 * @return 디버그 모드 ture/false
	 */
	public static boolean getDebugMode() {
		return GameAnalytics.getDebugMode();
	}

	/**
	 * 애널리틱스 SDK에서 사용될 User Id 지정.
	 * @param userId 애널리틱스 SDK에 설정할 User id
	 * @param useCampaignOrPromotion 캠페인 또는 프로모션 사용 여부
	 * @return 결과 코드
	 */
	public static int setUserId(String userId, boolean useCampaignOrPromotion) {
		return GameAnalytics.setUserId(userId, useCampaignOrPromotion);
	}

	/**
	 * 디바이스에 대한 정보를 얻는다.
	 * @param infoType 디바이스 정보 키
	 * @return 디바이스 정보 결과 (얻지 못한 경우 빈 문자열)
	 */
	public static String getDeviceInfo(String infoType) {
		// Any exception from the lookup is swallowed, and the empty string is returned instead.
		String value = "";
		try {
			value = GameAnalytics.getDeviceInfo(infoType);
		} catch(Exception e) {
		}

		return value;
	}


	public static void setCampaignListener(final String objectName) {
		GameAnalytics.setCampaignListener(new GameAnalytics.CampaignListener() {

			@Override
			public void onCampaignVisibilityChanged(String campaignName,
					boolean isShow) {
				// Unity receives a single string, so fields are joined with ##, e.g.
				// "banner##true".
				String retStr = String.format("%s##%s", campaignName,
						(isShow) ? "true" : "false");
				UnityPlayer
						.UnitySendMessage(
								objectName,
								"OnCampaignListener_OnCampaignVisibilityChanged",
								retStr);
			}

			@Override
			public void onCampaignLoadSuccess(String campaignName) {
				UnityPlayer
						.UnitySendMessage(objectName,
								"OnCampaignListener_OnCampaignLoadSuccess",
								campaignName);
			}

			@Override
			public void onCampaignLoadFail(String campaignName,
					CampaignException ce) {
				// Joined as name##errorCode##message.
				String retStr = String.format("%s##%d##%s", campaignName,
						ce.getErrorCode(), ce.getMessage());
				UnityPlayer.UnitySendMessage(objectName,
						"OnCampaignListener_OnCampaignLoadFail", retStr);
			}

			@Override
			public void onCampaignClick(String target) {
				UnityPlayer.UnitySendMessage(objectName,
						"OnCampaignListener_OnCampaignClick", target);
			}

			@Override
			public void onMissionComplete(List<String> missionIdList) {
				String retStr = "";
				StringBuilder missionStrBuilder = new StringBuilder();
				// mission id param 생성
				for (String id : missionIdList) {
					missionStrBuilder.append(id).append("##");
				}

				// Drops the trailing ##, e.g. ids [a, b] build "a##b##" and send "a##b". An empty
				// list sends an empty string.
				if (missionStrBuilder.length() > 0)
					retStr = missionStrBuilder.substring(0, missionStrBuilder
							.length() - 2);

				Tracer.debug(TAG, "onMissionComplete : " + retStr);
				
				UnityPlayer.UnitySendMessage(objectName,
						"OnCampaignListener_OnMissionCompleted", retStr);
			}

			@Override
			public void onPromotionVisibilityChanged(boolean isShow) {
				String retStr = (isShow) ? "true" : "false";
				UnityPlayer
						.UnitySendMessage(
								objectName,
								"OnCampaignListener_OnPromotionVisibilityChanged",
								retStr);
			}
		});
	}

	/**
	 * 애널리틱스 SDK 초기화.
	 * 
	 * @param appId 애플리케이션 ID
	 * @param companyId 회사 ID
	 * @param appVersion 애플리케이션 빌드 버전
	 * @param useLoggingUserId 로깅용 User Id 사용 여부
	 * @return 결과 코드
	 */
	public static int initializeSdk(String appId, String companyId,
			String appVersion, boolean useLoggingUserId) {
		// Requires a current Unity activity; the SDK is handed its application context, not the
		// activity.
		return GameAnalytics.initializeSdk(
				UnityPlayer.currentActivity.getApplicationContext(), appId, companyId,
				appVersion, useLoggingUserId);
	}

	/**
	 * 현재 Activity가 시작되었음을 보고한다.
	 * 
	 * @return 결과 코드
	 */
	public static int traceActivation() {
		// Reports against Unity's current activity, not this class's instance.
		return GameAnalytics.traceActivation(UnityPlayer.currentActivity);
	}

	/**
	 * 현재 Activity가 종료되었음을 보고한다.
	 * 
	 * @return 결과 코드
	 */
	public static int traceDeactivation() {
		return GameAnalytics.traceDeactivation(UnityPlayer.currentActivity);
	}

	/**
	 * 사용자의 친구 수에 대한 정보 보고.
	 * 
	 * @param count 사용자 친구수.
	 * @return 결과 코드
	 **/
	public static int traceFriendCount(int count) {
		return GameAnalytics.traceFriendCount(count);
	}

	/**
	 * 구매 추적.
	 * 
	 * @param itemCode 아이템 코드
	 * @param payment 결제 금액
	 * @param unitCost 단가
	 * @param currency 구매시 사용된 돈(금액단위) (예: USD, KRW...)
	 * @param currentLevel 구매시 사용자의 게임 레벨
	 * @return 결과 코드
	 */
	public static int tracePurchase(String itemCode, float payment,
			float unitCost, String currency, int currentLevel) {
		return GameAnalytics.tracePurchase(itemCode, payment, unitCost,
				currency, currentLevel);
	}

	/**
	 * 재화 획득 추적.
	 * 
	 * @param acquisitionCode 재화 획득 항목
	 * @param virtualMoneyType 획득한 재화의 종류
	 * @param acquisitionAmount 획득한 재화의 양
	 * @param currentLevel 재화 획득시 사용자 게임 레벨
	 * @return 결과 코드
	 */
	public static int traceMoneyAcquisition(String acquisitionCode,
			String virtualMoneyType, double acquisitionAmount, int currentLevel) {
		return GameAnalytics.traceMoneyAcquisition(acquisitionCode,
				virtualMoneyType, acquisitionAmount, currentLevel);
	}

	/**
	 * 재화 소비 추적.
	 * 
	 * @param usageCode 재화 소비 항목
	 * @param virtualMoneyType 소비된 재화의 종류
	 * @param consumptionAmount 소비한 재화의 양
	 * @param currentLevel 재화 소비시 사용자 게임 레벨
	 * @return 결과 코드
	 */
	public static int traceMoneyConsumption(String usageCode,
			String virtualMoneyType, double consumptionAmount, int currentLevel) {
		return GameAnalytics.traceMoneyConsumption(usageCode,
				virtualMoneyType, consumptionAmount, currentLevel);
	}

	/**
	 * 레벨 업 추적
	 * @param currentLevel 현재 레벨
	 * @return 결과 코드
	 */
	public static int traceLevelUp(int currentLevel) {
		return GameAnalytics.traceLevelUp(currentLevel);
	}

	/**
	 * 이벤트 추적
	 * 
	 * @param eventType 이벤트 타입
	 * @param eventCode 이벤트 코드
	 * @param param1 이벤트 파라미터 1
	 * @param param2 이벤트 파라미터 2
	 * @param value 이벤트 값
	 * @param currentLevel 현재 레벨
	 * @return 결과 코드
	 */
	public static int traceEvent(String eventType, String eventCode,
			String param1, String param2, double value, int currentLevel) {
		return GameAnalytics.traceEvent(eventType, eventCode, param1, param2,
				value, currentLevel);
	}

	/**
	 * 처리 속도 측정 시작
	 * 
	 * @param intervalName 설정된 속도 명칭
	 * @return 결과 코드
	 */
	public static int traceStartSpeed(String intervalName) {
		return GameAnalytics.traceStartSpeed(intervalName);
	}

	/**
	 * 처리 속도 측정 종료
	 * 
	 * @param intervalName traceStartSpeed()에 설정된, 속도 측정한 항목명칭
	 * @return 결과 코드
	 */
	public static int traceEndSpeed(String intervalName) {
		return GameAnalytics.traceEndSpeed(intervalName);
	}

	/**
	 * Facebook 앱 인스톨 추적.
	 * 
	 * @param appLinkUrl 앱 링크 URL
	 * @return 결과 코드
	 */
	public static int traceFacebookInstall(String appLinkUrl) {
		return GameAnalytics.traceFacebookInstall(
				UnityPlayer.currentActivity.getApplicationContext(), appLinkUrl);
	}
	
	/**
	 * 캠페인 실행<br>
	 * 
	 * @param adspaceName	실행할 캠페인의 애드스페이스명.
	 * @return 실행 결과
	 */
	public static int showCampaign(String adspaceName) {
		// Blocks the calling thread until the UI thread has run the campaign call.
		CampaignRunnable run = new CampaignRunnable(CampaignRunnable.TYPE.SHOW_CAMPAIGN);
		run.setAdspaceName(adspaceName);
		return execCampaignRunnable(run);
	}

	/**
	 * 캠페인 실행<br>
	 *
	 * @param adspaceName	실행할 캠페인의 애드스페이스명.
	 * @param animation 등장시 효과
	 * @param lifeTime 캠페인이 사라질 시간
	 * @return 실행 결과
	 */
	public static int showCampaign(String adspaceName, int animation, int lifeTime) {
		CampaignRunnable run = new CampaignRunnable(CampaignRunnable.TYPE.SHOW_CAMPAIGN);
		run.setAdspaceName(adspaceName);
		run.setAnimation(animation, lifeTime);
		return execCampaignRunnable(run);
	}
	
	/**
	 * 캠페인 중지<br>
	 * 
	 * @param adspaceName	중지시킬 캠페인의 애드스페이스명.
	 * @return 실행 결과
	 */
	public static int hideCampaign(String adspaceName) {
		CampaignRunnable run = new CampaignRunnable(CampaignRunnable.TYPE.HIDE_CAMPAIGN);
		run.setAdspaceName(adspaceName);
		return execCampaignRunnable(run);
	}

	/**
	 * 캠페인 중지<br>
	 *
	 * @param adspaceName	중지시킬 캠페인의 애드스페이스명.
	 * @param animation		캠페인이 사라지는 효과
	 * @return 실행 결과
	 */
	public static int hideCampaign(String adspaceName, int animation) {
		CampaignRunnable run = new CampaignRunnable(CampaignRunnable.TYPE.HIDE_CAMPAIGN);
		run.setAdspaceName(adspaceName);
		// The hide path never reads lifeTime; only a non-negative animation selects the animated
		// overload.
		run.setAnimation(animation, 0);
		return execCampaignRunnable(run);
	}
	
	/**
	 * 캠페인 정보 얻기<br>
	 * 
	 * @return 캠페인 정보
	 */
	public static String getCampaignInfos() {
		Map<String, CampaignInfo> infoMap = GameAnalytics.getCampaignInfos();
		StringBuilder campaignInfoJsonStr = new StringBuilder();
		campaignInfoJsonStr.append("{");

		for (String key : infoMap.keySet()) {
			// Each value's toString is inserted as is, and keys are not escaped. The result is
			// JSON only if those strings are.
			campaignInfoJsonStr.append(String.format("\"%s\":%s,", key,
					infoMap.get(key).toString()));
		}
		// 마지막 쉼표 제거
		if (!infoMap.isEmpty()) {
			// e.g. two entries build {"a":..,"b":..,} and the last comma is cut here; an empty map
			// yields {}.
			campaignInfoJsonStr.setLength(campaignInfoJsonStr.length() - 1);
		}

		campaignInfoJsonStr.append("}");
		return campaignInfoJsonStr.toString();
	}
	
	// UI 스레드에서 실행하고 완료될 때까지 대기한다.
	private static int execCampaignRunnable(CampaignRunnable run) {
		// UnityPlayer.currentActivity must be non-null here, or posting fails.
		Activity act = UnityPlayer.currentActivity;
		 
		// The monitor is taken before posting. run's synchronized block cannot enter until wait
		// releases it, so the notify cannot happen before this thread waits.
		synchronized (run) {
			try {
				act.runOnUiThread(run);
				run.wait();
			} catch (InterruptedException e) {
				// On interrupt, the result returned is mResult as it stands, 0 if the campaign
				// call has not finished.
				e.printStackTrace();
			}
		}
		
		return run.getResult();
	}

	/**
	 * 판매촉진 버튼 사용 가능 여부 조회
	 * @return 결과값 true/false;
	 */
	public static boolean isPromotionAvailable() {
		return GameAnalytics.isPromotionAvailable();
	}

	/**
	 * 판매촉진 버튼 이미지 파일 경로를 얻는다.
	 *
	 * @return 버튼 이미지 파일 경로
	 */
	public static String getPromotionButtonImagePath() {
		return GameAnalytics.getPromotionButtonImagePath();
	}

	/**
	 * 판매 촉진 페이지를 띄운다.
	 * @return 결과 값
	 */
	public static int launchPromotionPage() {
		return GameAnalytics.launchPromotionPage(UnityPlayer.currentActivity);
	}

	/**
	 * 결과 코드에 대한 결과 메세지를 반환한다.
	 * @param resultCode 결과 코드 값
	 * @return 결과 메세지
	 */
	public static String getResultMessage(int resultCode) {
		return GameAnalytics.getResultMessage(resultCode);
	}
}
