/*
 * Registers the signed-in user's push token and reshapes incoming push extras.
 * registerTokenByServer first passes the user id to the SDK initializer. On non-Huawei devices it
 * then registers through NhnCloudPush with full consent. On Huawei devices it sends the token
 * already saved in GCMPreference to the server instead. getTransformTCModel adds derived keys to
 * the extras map; ToastMessagingReceiver reads body and title from its result. The enum's single
 * constant is the shared instance.
 */
package com.pridalio.comico.th.notification;

import android.content.Context;
import android.util.Log;

import com.melralin.common.toastSdk.ToastSDKInitializer;
import com.nhncloud.android.push.NhnCloudPush;
import com.nhncloud.android.push.NhnCloudPushAgreement;
import com.nhncloud.android.push.message.MediaInfo;
import com.nhncloud.android.push.notification.NhnCloudNotification;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.preference.GCMPreference;
import com.pridalio.comico.th.utils.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public enum  PushTokenRegister
{
    instance;
    private static final String TAG = "PushTokenRegister";

    /**
     * Keys read from incoming push extras by getTransformTCModel.
     */
    public static final String MSG_TITLE = "title";
    public static final String MSG_CONTENT = "content";
    public static final String MSG_OPENURL = "openurl";
    public static final String MSG_OPENOPTION = "openoption";
    public static final String MSG_THUMBNAIL = "thumbnail";

    /**
     * userId must be non-null, because toString is called on it first. Each outcome is only
     * logged; the caller gets no result back.
     */
    public void registerTokenByServer(final Context context, final Long userId)
    {
        ToastSDKInitializer.setUserId(userId.toString());

        if (!ComicoApplication.getInstance().isHuaweiDevice()) {
            // The agreement built here turns on ads and night-time ads along with normal push.
            NhnCloudPushAgreement agreement = NhnCloudPushAgreement.newBuilder(true)
                    .setAllowAdvertisements(true)
                    .setAllowNightAdvertisements(true)
                    .build();

            NhnCloudPush.registerToken(context, agreement, (result, data) -> {
                if (result.isSuccess()) {
                    Log.d(TAG, "register GCM pushToken success uid: " + userId.toString());
                }
                else {
                    Log.d(TAG, "register GCM pushToken fail uid code:" + result.getCode() + " message:" + result.getMessage());
                }
            });
        }
        else {
            // No token is requested here; it must already be stored in GCMPreference. A null or
            // empty token means nothing is sent.
            String pushToken = GCMPreference.getInstances().getPushToken();
            Log.e("huaweipush",String.valueOf(pushToken));
            if (pushToken != null && !pushToken.isEmpty()) {
                Utils.updateDevicePushToken(pushToken, new EventListener.BaseListener<JSONObject>() {
                    @Override
                    public void onError(int errCode, String message) {
                        Log.d(TAG, "register HMS pushToken fail userId:" + String.valueOf(userId) + " token:" + pushToken);
                    }

                    @Override
                    public void onComplete(JSONObject data) {
                        Log.d(TAG, "register HMS pushToken complete " + data.toString() + " userId:" + String.valueOf(userId) + " token:" + pushToken);
                    }
                });
            }
        }
    }

    public void setPushEventListener()
    {
        // The click listener only logs the message; it opens no screen.
        NhnCloudNotification.setOnClickListener(message ->
        {
            Log.d(TAG, "push click " + message.toString());
        });

    }

    public Map<String,String> getTransformTCModel(Map<String, String> extras)
    {
        if (extras.containsKey(MSG_TITLE)) {
            extras.put("title", extras.get(MSG_TITLE));
        }
        if (extras.containsKey(MSG_CONTENT)) {
            extras.put("body", extras.get(MSG_CONTENT));
        }
        if (extras.containsKey(MSG_OPENURL)) {
            extras.put("clickAction", extras.get(MSG_OPENURL));
        }
        // A thumbnail becomes richMessage, the JSON string
        // {"media":{"mediaType":"IMAGE","source":<thumbnail>,"expandable":true}}. On a
        // JSONException the trace is printed and the map is returned without richMessage.
        if (extras.containsKey(MSG_THUMBNAIL)) {
            try {
                JSONObject richMessageObj = new JSONObject();
                JSONObject mediaObj = new JSONObject();
                mediaObj.put("mediaType", MediaInfo.MediaType.IMAGE.name());
                mediaObj.put("source", extras.get(MSG_THUMBNAIL));
                mediaObj.put("expandable", true);
                richMessageObj.put("media", mediaObj);
                extras.put("richMessage", richMessageObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return extras;
    }
}
