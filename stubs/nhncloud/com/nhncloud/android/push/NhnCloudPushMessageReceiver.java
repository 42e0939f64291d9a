/*
 * Stand-in for NHN Cloud Push (com.nhncloud.android.push, not served here): the receiver that an app subclasses to
 * hear push messages. A broadcast to it carries the message as string extras (title, body and the rest); it is handed
 * to onMessageReceived, and notify shows it as a notification.
 */
package com.nhncloud.android.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nhncloud.android.push.message.NhnCloudPushMessage;
import com.nhncloud.android.push.message.NhnCloudRemoteMessage;
import com.nhncloud.android.push.notification.NhnCloudNotification;

import java.util.HashMap;
import java.util.Map;

public abstract class NhnCloudPushMessageReceiver extends BroadcastReceiver {

    public abstract void onMessageReceived(Context context, NhnCloudRemoteMessage remoteMessage);

    @Override
    public void onReceive(Context context, Intent intent) {
        Map<String, String> extras = new HashMap<>();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null) extras.put(key, value.toString());
            }
        }
        NhnCloudPushMessage message = new NhnCloudPushMessage(context, "FCM", extras.get("title"),
                extras.get("body"), extras);
        onMessageReceived(context, new NhnCloudRemoteMessage(message));
    }

    /** Whether the app's process is in the foreground now. */
    protected boolean isAppForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    protected void notify(Context context, NhnCloudRemoteMessage remoteMessage) {
        NhnCloudNotification.notify(context, remoteMessage.getMessage());
    }
}
