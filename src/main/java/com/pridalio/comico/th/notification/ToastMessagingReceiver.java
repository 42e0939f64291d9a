/*
 * Handles each incoming NHN Cloud push message. It rewrites the extras through
 * PushTokenRegister.getTransformTCModel and copies the derived body and title onto the message. It
 * then filters by exposePlatform. Finally it either posts a system notification, when the app is
 * in the background or the message is the coin-recharge notice, or shows a short Toast in the
 * foreground. Any exception is caught and printed, so a bad payload drops the message instead of
 * crashing the receiver.
 */
package com.pridalio.comico.th.notification;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melralin.common.utils.DeviceUtil;
import com.nhncloud.android.push.NhnCloudPushMessageReceiver;
import com.nhncloud.android.push.message.NhnCloudPushMessage;
import com.nhncloud.android.push.message.NhnCloudRemoteMessage;

import java.util.Map;

import lombok.NonNull;

public class ToastMessagingReceiver extends NhnCloudPushMessageReceiver {
    private static final String TAG = ToastMessagingReceiver.class.getSimpleName();

    @Override
    public void onMessageReceived(@NonNull Context context, @NonNull NhnCloudRemoteMessage remoteMessage) {
        Log.d(TAG, "receive GCM onMessageReceived: " + remoteMessage.getMessage());
        try {
            Map<String, String> msgMap = PushTokenRegister.instance.getTransformTCModel(remoteMessage.getMessage().getExtras());
            NhnCloudPushMessage message = remoteMessage.getMessage();
            // Despite its name, this variable holds the derived body, taken from the content
            // extra.
            String messageTitle = msgMap.get("body");
            if (messageTitle != null) {
                message.setBody(messageTitle);
            }

            String title = msgMap.get("title");
            if (title != null) {
                message.setTitle(title);
            }
            // "0" means every platform; otherwise only the listed platform ids are shown
            String exposePlatform = msgMap.get("exposePlatform");
            // This app reports platform id "4" for the plus build and "1" otherwise. Example:
            // "1,4" passes both builds, and "2,3" blocks both. split keeps spaces, so "1, 4" would
            // not match the plus build.
            String platformId = DeviceUtil.Companion.isPlusApp() ? "4" : "1";
            boolean canExpose = false;
            // A missing or empty exposePlatform shows the message on every build.
            if (exposePlatform == null || exposePlatform.isEmpty()) {
                canExpose = true;
            } else {
                for (String item : exposePlatform.split(",")) {
                    if ("0".equals(item)) {
                        canExpose = true;
                        break;
                    } else if (platformId.equals(item)) {
                        canExpose = true;
                        break;
                    }
                }
            }

            if(!canExpose){
                return;
            }

            if (!isAppForeground()) {
                notify(context, remoteMessage);
            } else {

                // Both the derived body and the message's own body are checked for the fixed
                // reward-coin phrase. A match in either one posts a notification even while the
                // app is in the foreground.
                String checkFlag = msgMap.get("body");
                String originalMessage = null;
                if(remoteMessage.getMessage().getBody() != null) {
                    originalMessage = remoteMessage.getMessage().getBody().toString();
                }
                if ((checkFlag != null && checkFlag.contains("Reward Coin รีชาร์จเต็ม")) || (originalMessage != null && originalMessage.contains("Reward Coin รีชาร์จเต็ม"))) {
                    notify(context, remoteMessage);
                } else {
                    // A Toast uses name first and falls back to title. If both are empty, nothing
                    // is shown.
                    if (msgMap.containsKey("name") && !TextUtils.isEmpty(msgMap.get("name"))) {
                        Toast.makeText(context, msgMap.get("name"), Toast.LENGTH_SHORT).show();
                    } else if (msgMap.containsKey("title") && !TextUtils.isEmpty(msgMap.get("title"))) {
                        Toast.makeText(context, msgMap.get("title"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
