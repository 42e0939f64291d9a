/*
 * Sends a presence heartbeat in a loop on its worker thread, sleeping between sends for an
 * interval that the server's reply can raise. Each pass builds a request from settings and device
 * information, numbers it with HeartBeatManager's sequence, and sends it to a host path chosen
 * from the device id. stop() only reserves termination, and cancelStop() clears that reservation.
 * The loop checks the reservation before each send, so a cancel made during the sleep keeps the
 * thread going. When the loop ends, close() runs from the finally block.
 */
package com.pridalio.android.analytics.heartbeat;

import com.pridalio.android.analytics.common.config.Settings;
import com.pridalio.android.analytics.common.job.WorkerThread;
import com.pridalio.android.analytics.common.network.HeartBeatRequest;
import com.pridalio.android.analytics.common.network.RequestLoggingAnalyticsDataOperation;
import com.pridalio.android.analytics.common.network.RequestOperation;
import com.pridalio.android.analytics.common.utils.InformationUtil;
import com.pridalio.android.analytics.common.utils.StringUtil;
import com.pridalio.android.analytics.common.utils.Tracer;
import com.pridalio.android.analytics.model.RequestData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

 public class HeartBeatThread extends WorkerThread {

	final static String TAG = "HeartBeatThread";
	final static String NAME = "HeartBeatThread";

    private static final int DEFAULT_HEARTBEAT_INTERVAL = 30;

    private static final String RESPONSE_KEY_INTERVAL = "ItvSec";

    public HeartBeatThread() {
		mName = NAME;
	}

	// 실행 중이면 종료를 예약한다.
	public void stop() {
		if(mRunning) {
			// Only reserves termination; the thread exits after its current sleep, when the loop
			// condition is checked again.
			mTerminationReserved = true;
		}
	}





	public void cancelStop() {
		mTerminationReserved = false;
	}

	// Thread 메인 구동부
	public void execute() {

		try {
			while(mRunning && !mTerminationReserved) {
				sendHeartBeat();

                try {
                    // The interval is read fresh on each pass, so a value set by a response
                    // callback applies from the next sleep after it; an interrupt only ends the
                    // sleep early.
                    Thread.sleep(getHeartbeatInterval() * 1000);
                } catch (InterruptedException e) {
                }
			}
		} finally {
			close();
		}
	}

    // heartbeat interval : 최소 30초이상.
    private int heartbeatInterval = 0;

    private int getHeartbeatInterval() {
        // Values at or below 30 become 30, including the -1 returned for an unusable response; a
        // server value of 120, for example, stays 120.
        if (heartbeatInterval <= DEFAULT_HEARTBEAT_INTERVAL) {
            heartbeatInterval = DEFAULT_HEARTBEAT_INTERVAL;
        }

        return heartbeatInterval;
    }

    private void setHeartbeatInterval(int intervalSeconds) {
        heartbeatInterval = intervalSeconds;
    }

    static final String APP_KEY = "appKey";
    static final String DEVICE_ID = "did";
    static final String COUNTRY_CODE = "countryCode";
    static final String OS_TYPE = "operatingSystem";

    private int getHostNumber() {
        String did = InformationUtil.getDeviceId();
        if (!StringUtil.isEmpty(did)) {
            // Picks 0-9 from the first character's code: a device id starting with 'a' (97) gives
            // 7, and one starting with '5' (53) gives 3; an empty id gives 0.
            return ((int) did.charAt(0) % 10);
        }

        return 0;
    }

    private void sendHeartBeat() {
        // RequestOperation을 등록하여야 한다.
        RequestData request = makeHeartBeat(HeartBeatManager.getHeartBeatSequence());
        if (request == null) {
            return;
        }

        // make heartbeat url
        // healthcheck_url_type
        // "https://api-webrp-analytics.cloud.pridalio.com/analytics/v1/presence/heartbeat/{mod}"
        String heartBeatUrl = "https://api-webrp-analytics.cloud.pridalio.com/analytics/v1/presence/heartbeat/" + getHostNumber();

        RequestLoggingAnalyticsDataOperation heartBeatRequest = new RequestLoggingAnalyticsDataOperation();
        heartBeatRequest.setRequest(new HeartBeatRequest(request, heartBeatUrl));
        heartBeatRequest.setOnCompleteListener(new RequestOperation.IOnCompleteListener<String>() {
            public void onComplete(String response) {
                Tracer.debug(TAG, "HeartBeat Response : " + response);
                // A reply without a readable ItvSec gives -1 here.
                int itv = getIntervalFromResponse(response);
                setHeartbeatInterval(itv);
            }
        });

        //TODO: 네트워크 호출 실패하였을 때 처리에 대해서 생각해보자.

        heartBeatRequest.execute();

    }

    /**
     * make request data
     */
    private RequestData makeHeartBeat(int heartBeatSequence) {
        Settings settings = Settings.getInstance();

        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put(APP_KEY, settings.getObjectForKey("appId"));
        dataMap.put(DEVICE_ID, InformationUtil.getDeviceId());
        dataMap.put(COUNTRY_CODE, InformationUtil.getCountryCode());
        dataMap.put(OS_TYPE, InformationUtil.getOsType());

        RequestData requestData = RequestData.createWithMapData(dataMap);
        // The id comes from HeartBeatManager's pre-incremented counter, so the first heartbeat of
        // the process is numbered 1.
        requestData.setId(heartBeatSequence);

        return requestData;
    }

    ///////////////////////////// parsing response
    private int getIntervalFromResponse(String response) {
        int interval = -1;
        // An empty reply skips parsing and keeps -1; a JSON error, including a missing key, is
        // printed and also leaves -1.
        if(!response.isEmpty()) {
            JSONObject jsonResponse = null;
            try {
                jsonResponse = new JSONObject(response);
                interval = jsonResponse.getInt(RESPONSE_KEY_INTERVAL);
            } catch (JSONException e) {
                // There are no ItvSec...
                e.printStackTrace();
            }
        }

        return interval;
    }

}
